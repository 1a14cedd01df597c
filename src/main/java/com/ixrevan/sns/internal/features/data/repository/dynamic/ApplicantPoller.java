/*
 * Polls the applicant while the SDK runs: start reads the applicant's status once and then
 * reloads the configuration and the applicant every polling period (PollingConfig.periodSec), each
 * time handing the applicant to onApplicant. The suspend functions are written out as their state
 * machines; the *Continuation classes of this package resume them.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import com.ixrevan.sns.internal.features.data.model.common.Applicant;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ApplicantPoller {
   public static final FeatureFlagsLoader featureFlagsLoader = new FeatureFlagsLoader();

   private final DynamicRepository repository;
   private final Function1<Applicant, Unit> onApplicant;
   private volatile CoroutineScope scope;
   private volatile Job job;

   public ApplicantPoller(DynamicRepository repository, Function1<Applicant, Unit> onApplicant) {
      this.repository = repository;
      this.onApplicant = onApplicant;
   }

   /**
    * Reads the applicant's review status, then polls in [scope] until stop or the scope's end.
    * Returns the status.
    */
   public static Object start(ApplicantPoller poller, CoroutineScope scope, Continuation continuation) {
      StartContinuation cont;
      if (continuation instanceof StartContinuation && (((StartContinuation)continuation).label & Integer.MIN_VALUE) != 0) {
         cont = (StartContinuation)continuation;
         cont.label -= Integer.MIN_VALUE;
      } else {
         cont = new StartContinuation(poller, continuation);
      }
      Object result = cont.result;
      switch (cont.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            cont.scope = scope;
            cont.label = 1;
            result = poller.applicantStatus(cont);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return result;
            }
            break;
         case 1:
            scope = cont.scope;
            poller = cont.owner;
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      poller.scope = scope;
      long periodMs = poller.repository.getPollingConfig().periodSec * 1000L;
      poller.job = PollingLoopKt.launchPolling(scope, periodMs, new PollingSuspendLambda(poller, null));
      return result;
   }

   /** Loads the applicant and returns its review status. */
   public final Object applicantStatus(Continuation continuation) {
      StatusContinuation cont;
      if (continuation instanceof StatusContinuation && (((StatusContinuation)continuation).label & Integer.MIN_VALUE) != 0) {
         cont = (StatusContinuation)continuation;
         cont.label -= Integer.MIN_VALUE;
      } else {
         cont = new StatusContinuation(this, continuation);
      }
      Object result = cont.result;
      switch (cont.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            cont.label = 1;
            result = load("status", this.onApplicant, cont);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return result;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return ((Applicant)result).reviewStatus;
   }

   /**
    * Loads the applicant into the repository and hands it to [onLoaded] (kept across the
    * suspension); [reason] only names the caller. Returns the applicant.
    */
   public final Object load(Object reason, Function1 onLoaded, Continuation continuation) {
      LoadContinuation cont;
      if (continuation instanceof LoadContinuation && (((LoadContinuation)continuation).label & Integer.MIN_VALUE) != 0) {
         cont = (LoadContinuation)continuation;
         cont.label -= Integer.MIN_VALUE;
      } else {
         cont = new LoadContinuation(this, continuation);
      }
      Object result = cont.result;
      switch (cont.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            cont.saved = onLoaded;
            cont.label = 1;
            result = DynamicRepositoryLoadingKt.fetchApplicant(this.repository, cont);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return result;
            }
            break;
         case 1:
            onLoaded = (Function1)cont.saved;
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      if (onLoaded != null) {
         onLoaded.invoke(result);
      }
      return result;
   }

   /** Reloads the configuration (feature flags) and then the applicant; returns the applicant. */
   public final Object reload(Continuation continuation) {
      ReloadContinuation cont;
      if (continuation instanceof ReloadContinuation && (((ReloadContinuation)continuation).label & Integer.MIN_VALUE) != 0) {
         cont = (ReloadContinuation)continuation;
         cont.label -= Integer.MIN_VALUE;
      } else {
         cont = new ReloadContinuation(this, continuation);
      }
      Object result = cont.result;
      switch (cont.label) {
         case 0:
            ResultKt.throwOnFailure(result);
            cont.label = 1;
            result = featureFlagsLoader.load(this.repository, cont);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return result;
            }
            // fall through: the flags are loaded
         case 1:
            if (cont.label == 1) {
               ResultKt.throwOnFailure(result);
            }
            cont.label = 2;
            result = load("reload", this.onApplicant, cont);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return result;
            }
            break;
         case 2:
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return result;
   }

   /** One polling tick: starts a reload in the poller's scope without waiting for it. */
   public final void poll() {
      CoroutineScope current = this.scope;
      if (current != null) {
         PollingLoopKt.launchReload(current, this);
      }
   }

   /** Stops polling. */
   public final void stop() {
      Job current = this.job;
      this.job = null;
      this.scope = null;
      if (current != null) {
         current.cancel(null);
      }
   }
}
