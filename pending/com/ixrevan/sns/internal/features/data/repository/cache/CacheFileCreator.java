/*
 * Suspend block that creates an empty file with the given name in the cache directory of the
 * FileCache's context, and returns that File. create copies the cache and the name into a new
 * instance bound to a continuation and keeps the coroutine scope. invoke then runs that instance
 * at once. Creation errors are logged under a tag derived from the scope, and the File object is
 * returned anyway.
 */
package com.ixrevan.sns.internal.features.data.repository.cache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.ixrevan.sns.internal.log.LogHolder;
import com.ixrevan.sns.internal.log.LogTagProvider;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


public final class CacheFileCreator extends SuspendLambda implements Function2 {
   public Object scope;
   public final FileCache cache;
   public final String fileName;

   public CacheFileCreator(FileCache cache, String fileName, Continuation continuation) {
      super(2, continuation);
      this.cache = cache;
      this.fileName = fileName;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      CacheFileCreator creator = new CacheFileCreator(this.cache, this.fileName, continuation);
      creator.scope = value;
      return creator;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CacheFileCreator)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure carried by the resume result is rethrown before any file work starts.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      File cacheDir = this.cache.context.getCacheDir();
      File file = new File(cacheDir, this.fileName);

      try {
         // createNewFile returns false for an existing file, and that result is ignored, so an
         // existing file is returned as it is.
         file.createNewFile();
         return file;
      } catch (Exception exception) {
         LogHolder logHolder = LogHolder.INSTANCE;
         String tag = LogTagProvider.tagOf(scope);
         String message = exception.getMessage();
         // The logger receives an empty string when the exception has no message.
         String text = message == null ? "" : message;
         LogHolder.logger.e(tag, text, exception);
         // The caller gets the File even when creation failed, so the file may not exist on disk.
         return file;
      }
   }
}
