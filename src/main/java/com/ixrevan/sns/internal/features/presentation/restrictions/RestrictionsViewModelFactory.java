/*
 * Creates the restrictions view model from saved-state arguments and domain dependencies. create
 * reads an optional initial RestrictionsResponse from the arguments. It then builds the view model
 * with both repositories, a loader over the common repository, the host activity's main view model
 * and analytics tagged with the source id.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import android.os.Bundle;

import com.ixrevan.sns.internal.core.common.AppListener;
import com.ixrevan.sns.internal.core.common.BundleUtils;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class RestrictionsViewModelFactory extends AbstractSavedStateViewModelFactory {
   public final String sourceId;
   public final DomainComponent domain;
   public final Bundle initialArgs;
   public final AppListener host;

   public RestrictionsViewModelFactory(RestrictionsFragment fragment, DomainComponent domain, Bundle initialArgs, AppListener host, String sourceId) {
      super(fragment, initialArgs);
      this.domain = domain;
      this.initialArgs = initialArgs;
      this.host = host;
      this.sourceId = sourceId;
   }

   @Override
   public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
      Bundle args = this.initialArgs;
      // A null bundle gives a null initial state without reading anything.
      RestrictionsResponse initialState = args != null
              ? (RestrictionsResponse)BundleUtils.getParcelable(args, "arg_initial_state", RestrictionsResponse.class, null)
              : null;
      DomainComponent domain = this.domain;
      // The host must be an SNSAppActivity, or the cast throws. The common repository is read from
      // its lazy holder twice, once for the view model and once for the loader.
      return new RestrictionsViewModel(initialState, domain.domainDependencies, (CommonRepository)domain.commonRepository.getValue(),
              (DynamicRepository)this.domain.dynamicRepository.getValue(), new RestrictionsLoader((CommonRepository)this.domain.commonRepository.getValue()),
              ((SNSAppActivity)this.host).getMainViewModel(), new RestrictionsAnalytics(this.sourceId));
   }
}
