/*
 * Logs an analytics event for a restriction code, acting as a two-argument suspend lambda. invoke
 * builds a fresh copy through create that holds the code, then runs invokeSuspend on that copy at
 * once. invokeSuspend builds an event for the restrictions screen with the view model's analytics
 * source id and sends the code as the only payload entry.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate;
import com.ixrevan.sns.internal.core.analytics.Screen;

import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

public final class RestrictionAnalyticsSender extends SuspendLambdaBase implements Function2 {
   public Object restrictionCode;
   public final RestrictionsViewModel viewModel;

   public RestrictionAnalyticsSender(RestrictionsViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      RestrictionAnalyticsSender sender = new RestrictionAnalyticsSender(this.viewModel, continuation);
      // The code is stored on the new copy, not on this instance, so each invocation carries its
      // own argument.
      sender.restrictionCode = value;
      return (Continuation)sender;
   }

   @Override
   public final Object invoke(Object code, Object continuation) {
      return ((RestrictionAnalyticsSender)this.create((String)code, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      String code = (String)this.restrictionCode;
      RestrictionsAnalytics analytics = this.viewModel.analytics;
      Screen screen = Screen.RestrictionsScreen;
      AnalyticsDelegate event = new AnalyticsDelegate(screen, analytics.sourceId);
      String sourceId = analytics.sourceId;
      // An immutable one-entry map, so the event payload holds exactly the restrictionCode key.
      Map payload = Collections.singletonMap("restrictionCode", code);
      // 8 is the mask of the optional argument left at its default.
      AnalyticsDelegate.logEventDefault(event, screen, sourceId, payload, 8);
      return UnitValue.INSTANCE;
   }
}
