/*
 * Produces one image pipeline stage per call to invoke, choosing the recipe by the opcode given to
 * the constructor. Executors, buffers, pools and decode settings come from the holder's config.
 * Several recipes take an existing stage from a holder field through getValue() and wrap it. The
 * others construct fetch stages directly and pass them through withEncodedCache, withDecoding or
 * withThumbnails on the holder. Each call that returns constructs at least one new stage object.
 * Any Throwable, including the one thrown in opcode 12, leaves through rethrow unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class SwitchCaseProvider implements FaceDetectorInput {
   public final int opcode;
   public final ViewModelHolder viewModel;

   public SwitchCaseProvider(ViewModelHolder viewModel, int opcode) {
      this.opcode = opcode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      try {
         int opcode = this.opcode;
         switch (opcode) {
            // Opcode 0 wraps the networkFetch stage with the one-argument StageWrapper. Opcode 4
            // wraps the same stage but also passes 2.
            case 0: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Stage value = (Stage) holder.networkFetch.getValue();
               return new StageWrapper(value);
            }
            // Same shape as opcode 0, over backgroundFetch instead.
            case 1: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Stage value = (Stage) holder.backgroundFetch.getValue();
               return new StageWrapper(value);
            }
            // Decodes the networkEncoded stage. It is passed as the seventh DecodeStage argument,
            // between the partial-decoding flag and the maximum dimension, and the result goes
            // through withDecoding.
            case 2: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Stage value = (Stage) holder.networkEncoded.getValue();
               PipelineTrace.isEnabled();
               ViewModelConfig config = holder.config;
               ArrayPool arrayPool = config.arrayPool;
               ExecutorService decodeExecutor = (ExecutorService) config.executors.decode;
               FrameDecoder decoder = config.decoder;
               ProgressiveConfig progressiveConfig = config.progressiveConfig;
               ResizeMode resizeMode = config.resizeMode;
               boolean partialDecoding = config.partialDecoding;
               int maxDimension = config.maxDimension;
               ReferenceFactory referenceFactory = config.referenceFactory;
               return holder.withDecoding(new DecodeStage(arrayPool, decodeExecutor, decoder, progressiveConfig, resizeMode, partialDecoding, value, maxDimension, referenceFactory));
            }
            // Hands the networkEncoded stage to a BranchStage together with the holder's handoff
            // queue.
            case 3: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Stage value = (Stage) holder.networkEncoded.getValue();
               HandoffQueue handoff = holder.handoff;
               return new BranchStage(value, handoff);
            }
            case 4: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Stage value = (Stage) holder.networkFetch.getValue();
               return new StageWrapper(value, 2);
            }
            // fetcher is read before taking the holder's monitor. The rest runs while holding it,
            // so other code synchronized on the same holder waits until the cache stage exists.
            case 5: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Fetcher fetcher = holder.fetcher;
               CacheStage cacheStage;
               synchronized (holder) {
                  PipelineTrace.isEnabled();
                  ViewModelConfig config = holder.config;
                  BufferFactory bufferFactory = config.bufferFactory;
                  ArrayPool arrayPool = config.arrayPool;
                  // The network stage is wrapped twice: first by withEncodedCache, then by a
                  // StageWrapper with 0. That wrapper is what the cache stage receives.
                  FetchStage fetchStage = holder.withEncodedCache(new NetworkStage(bufferFactory, arrayPool, fetcher, 2));
                  StageWrapper wrapper = new StageWrapper(fetchStage, 0);
                  boolean resize;
                  // Resize is on only when resizeEnabled is true and the holder's own resizeMode
                  // is not NEVER. For example, enabled with NEVER gives false, and disabled gives
                  // false whatever the mode.
                  if (holder.resizeEnabled && holder.resizeMode != ResizeMode.NEVER) {
                     resize = true;
                  } else {
                     resize = false;
                  }

                  cacheStage = holder.config.newCacheStage(wrapper, resize, holder.cacheOptions);
               }
               return cacheStage;
            }
            // Like opcode 4, but over localFetch.
            case 6: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Stage value = (Stage) holder.localFetch.getValue();
               return new StageWrapper(value, 2);
            }
            // Builds a DataStage with flag 1 on the io executor, adds the encoded cache, and
            // branches it with the handoff queue. Opcode 8 follows the same path with a
            // LocalFileStage using flag 0.
            case 7: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               BufferFactory bufferFactory = config.bufferFactory;
               FetchStage fetchStage = holder.withEncodedCache(new DataStage(ioExecutor, bufferFactory, 1));
               HandoffQueue handoff = holder.handoff;
               return new BranchStage(fetchStage, handoff);
            }
            case 8: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               BufferFactory bufferFactory = config.bufferFactory;
               ContentResolver contentResolver = config.contentResolver;
               FetchStage fetchStage = holder.withEncodedCache(new LocalFileStage(ioExecutor, bufferFactory, contentResolver, 0));
               HandoffQueue handoff = holder.handoff;
               return new BranchStage(fetchStage, handoff);
            }
            // Pairs a DataStage with one Exif thumbnail source. Both take the same io executor and
            // buffer factory, each read twice from config.
            case 9: {
               ViewModelHolder holder = this.viewModel;
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               BufferFactory bufferFactory = config.bufferFactory;
               DataStage dataStage = new DataStage(ioExecutor, bufferFactory, 1);
               ExecutorService thumbnailExecutor = (ExecutorService) config.executors.io;
               BufferFactory thumbnailBuffers = config.bufferFactory;
               ContentResolver contentResolver = config.contentResolver;
               return holder.withThumbnails(dataStage, new ThumbnailSource[]{new ExifThumbnailSource(thumbnailExecutor, thumbnailBuffers, contentResolver)});
            }
            // Uses the three-argument BranchStage with 2, the io executor and the content
            // resolver, and passes it to withDecoding rather than pairing it with the handoff
            // queue.
            case 10: {
               ViewModelHolder holder = this.viewModel;
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               ContentResolver contentResolver = config.contentResolver;
               return holder.withDecoding(new BranchStage(2, ioExecutor, contentResolver));
            }
            // Two thumbnail sources are given, content first and Exif second. Both share the io
            // executor, buffers and resolver used by the LocalFileStage with flag 0.
            case 11: {
               ViewModelHolder holder = this.viewModel;
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               BufferFactory bufferFactory = config.bufferFactory;
               ContentResolver contentResolver = config.contentResolver;
               LocalFileStage localFileStage = new LocalFileStage(ioExecutor, bufferFactory, contentResolver, 0);
               ExecutorService thumbnailExecutor = (ExecutorService) config.executors.io;
               BufferFactory thumbnailBuffers = config.bufferFactory;
               ContentResolver thumbnailResolver = config.contentResolver;
               return holder.withThumbnails(localFileStage, new ThumbnailSource[]{new ContentThumbnailSource(thumbnailExecutor, thumbnailBuffers, thumbnailResolver), new ExifThumbnailSource(thumbnailExecutor, thumbnailBuffers, thumbnailResolver)});
            }
            // Below API 29 the Throwable thrown here is caught by the outer catch and rethrown
            // unchanged, so callers get it instead of a stage.
            case 12: {
               ViewModelHolder holder = this.viewModel;
               if (Build.VERSION.SDK_INT < 29) {
                  throw new Throwable("Unreachable exception. Just to make linter happy for the lazy block.");
               }

               ViewModelConfig config = holder.config;
               // The same FALSE is passed for both boolean arguments, and this stage runs on the
               // background executor rather than io.
               Boolean disabled = Boolean.FALSE;
               ExecutorService backgroundExecutor = (ExecutorService) config.executors.background;
               ContentResolver contentResolver = config.contentResolver;
               return holder.withDecoding(new SystemThumbnailStage(backgroundExecutor, contentResolver, disabled, disabled));
            }
            // As opcode 11, but the LocalFileStage gets flag 1 and only the Exif thumbnail source
            // is attached.
            case 13: {
               ViewModelHolder holder = this.viewModel;
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               BufferFactory bufferFactory = config.bufferFactory;
               ContentResolver contentResolver = config.contentResolver;
               LocalFileStage localFileStage = new LocalFileStage(ioExecutor, bufferFactory, contentResolver, 1);
               ExecutorService thumbnailExecutor = (ExecutorService) config.executors.io;
               BufferFactory thumbnailBuffers = config.bufferFactory;
               ContentResolver thumbnailResolver = config.contentResolver;
               return holder.withThumbnails(localFileStage, new ThumbnailSource[]{new ExifThumbnailSource(thumbnailExecutor, thumbnailBuffers, thumbnailResolver)});
            }
            // Reads from app Resources. Opcode 15 builds the same ResourceStage chain from the
            // AssetManager instead.
            case 14: {
               ViewModelHolder holder = this.viewModel;
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               BufferFactory bufferFactory = config.bufferFactory;
               Resources resources = config.resources;
               ResourceStage resourceStage = new ResourceStage(ioExecutor, bufferFactory, resources);
               ExecutorService thumbnailExecutor = (ExecutorService) config.executors.io;
               BufferFactory thumbnailBuffers = config.bufferFactory;
               ContentResolver contentResolver = config.contentResolver;
               return holder.withThumbnails(resourceStage, new ThumbnailSource[]{new ExifThumbnailSource(thumbnailExecutor, thumbnailBuffers, contentResolver)});
            }
            case 15: {
               ViewModelHolder holder = this.viewModel;
               ViewModelConfig config = holder.config;
               ExecutorService ioExecutor = (ExecutorService) config.executors.io;
               BufferFactory bufferFactory = config.bufferFactory;
               AssetManager assets = config.assets;
               ResourceStage resourceStage = new ResourceStage(ioExecutor, bufferFactory, assets);
               ExecutorService thumbnailExecutor = (ExecutorService) config.executors.io;
               BufferFactory thumbnailBuffers = config.bufferFactory;
               ContentResolver contentResolver = config.contentResolver;
               return holder.withThumbnails(resourceStage, new ThumbnailSource[]{new ExifThumbnailSource(thumbnailExecutor, thumbnailBuffers, contentResolver)});
            }
            // Builds its input here instead of reading a holder field. A DataStage with flag 0 on
            // InlineExecutor.INSTANCE is wrapped with 0 and cached with resize forced to true,
            // then decoded the same way as opcode 2.
            case 16: {
               ViewModelHolder holder = this.viewModel;
               ViewModelConfig config = holder.config;
               BufferFactory bufferFactory = config.bufferFactory;
               InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
               DataStage dataStage = new DataStage(inlineExecutor, bufferFactory, 0);
               CacheStage cacheStage = config.newCacheStage(new StageWrapper(dataStage, 0), true, holder.cacheOptions);
               PipelineTrace.isEnabled();
               ArrayPool arrayPool = config.arrayPool;
               ExecutorService decodeExecutor = (ExecutorService) config.executors.decode;
               FrameDecoder decoder = config.decoder;
               ProgressiveConfig progressiveConfig = config.progressiveConfig;
               ResizeMode resizeMode = config.resizeMode;
               boolean partialDecoding = config.partialDecoding;
               int maxDimension = config.maxDimension;
               ReferenceFactory referenceFactory = config.referenceFactory;
               return holder.withDecoding(new DecodeStage(arrayPool, decodeExecutor, decoder, progressiveConfig, resizeMode, partialDecoding, cacheStage, maxDimension, referenceFactory));
            }
            // Any opcode outside 0 to 16, such as 17 or -1, wraps the localFetch stage with the
            // one-argument StageWrapper.
            default: {
               ViewModelHolder holder = this.viewModel;
               PipelineTrace.isEnabled();
               Stage value = (Stage) holder.localFetch.getValue();
               return new StageWrapper(value);
            }
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw is never reached at run time. It only lets the
         // compiler see that the catch block ends.
         throw rethrow(thrown);
      }
   }

   // Lets a checked throwable leave invoke() unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so no check happens and the original object is thrown as is.
      throw (T) thrown;
   }
}
