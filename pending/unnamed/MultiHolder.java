/*
 * Stands in for many unrelated callbacks, builders and helpers, choosing its role by the integer
 * kind and keeping that role's state in the untyped delegate field. Each constructor fixes kind
 * and fills delegate, and each interface method casts delegate to the type its role needs, so a
 * method called on an instance built for another role fails at the cast. Among the methods, only
 * onFailure, onSuccess and onInteract branch on kind themselves. getInstance keeps one lazily
 * built instance, created by the Context constructor.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.Choreographer;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.notifee.core.database.NotifeeCoreDatabase;
import app.notifee.core.interfaces.MethodCallResult;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class MultiHolder
        implements ConnectionReportCallbacks, RemoteCallHandler,
                   ContentBuilder, ViewCommand, FontCallback,
                   TransformFunction, FutureCallback,
                   MenuCallbacks, BindingCallback,
                   MessageSchemaFactory {
    /**
     * Role selector, fixed at construction and read by the methods that serve two roles.
     */
    public final int kind;
    
    public MultiHolder(int kind) {
        this.kind = kind;
        // Only kinds 2, 7, 9, 17 and 18 get a delegate here; any other kind leaves it null until a
        // wrapping constructor or a lazy getter assigns one.
        switch (kind) {
            case 2:
                delegate = Choreographer.getInstance();
                break;
            case 7:
                delegate = HandlerFactory.create(Looper.getMainLooper());
                break;
            case 9:
                delegate = new ArrayList<>();
                break;
            case 17:
                delegate = new LinkedHashMap();
                break;
            case 18:
                delegate = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
                break;
        }
    }
    
    /**
     * Role state. Its runtime type must match the casts of whichever methods are called, and
     * several constructors reassign it after this(kind) returns.
     */
    public Object delegate;
    
    public MultiHolder(TransportSettings localTransport) {
        // The kind 8 switch leaves delegate null, so the buffer assigned below is its only value.
        this(8);
        TransportBuffer wrapped = new TransportBuffer(2);
        delegate = wrapped;
    }
    
    
    /**
     * Kind 1 has no switch case, so this shared instance starts with a null delegate.
     */
    public static final MultiHolder DEFAULT = new MultiHolder(1);
    
    
    public static MultiHolder getInstance(Context context) {
        // Locking on the class means concurrent first calls build only one instance; the first
        // caller's context is used and later contexts are ignored.
        synchronized (MultiHolder.class) {
            if (instance == null) {
                instance = new MultiHolder(context);
            }
            return instance;
        }
    }
    
    public static MultiHolder instance;
    public static MultiHolder cachedInstance;
    
    
    @Override
    public void onConnectionFailed(ConnectionStatus result) {
        boolean success;
        // Status code 0 counts as success and goes back to the client; any other code goes to the
        // registered failure listener, and is dropped when none is registered.
        success = result.statusCode == 0;
        
        com.google.android.gms.common.internal.a client;
        client = (com.google.android.gms.common.internal.a) delegate;
        if (success) {
            client.k(null, client.w);
            return;
        }
        FailureListenerHolder listener;
        listener = client.o;
        if (listener != null) {
            ConnectionFailureListener failureListener;
            failureListener = (ConnectionFailureListener) listener.listener;
            failureListener.onFailed(result);
        }
    }
    
    @Override
    public void accept(Object api, Object taskSource) {
        com.google.android.gms.common.internal.a client;
        client = (RemoteServiceClient) api;
        TaskCompletion callback;
        callback = (TaskCompletion) taskSource;
        ResultCallbackStub stub;
        stub = new ResultCallbackStub(callback, 1);
        RemoteBinder remote;
        remote = (ServiceRemoteBinder) client.p();
        ApiRequest data;
        data = (ApiRequest) delegate;
        Parcel parcel;
        // Parcels are read back sequentially, so the order of writes below is part of the call's
        // format: interface token, the callback binder, the typed request, then a null binder
        // slot.
        parcel = Parcel.obtain();
        parcel.writeInterfaceToken(remote.descriptor);
        int marker = ParcelWriter.marker;
        parcel.writeStrongBinder(stub);
        ParcelWriter.writeTypedObject(parcel, data);
        parcel.writeStrongBinder(null);
        // Transaction code 2 picks the remote method; any result comes back through the stub
        // binder, since this call returns nothing.
        remote.transact(parcel, 2);
    }
    
    
    @Override
    public Object transform(Object event) {
        TransformInput input;
        input = (TransformInput) event;
        TransformFunction function;
        function = (TransformFunction) delegate;
        Object result;
        result = function.transform(input);
        // A null result becomes Optional.empty(), so callers never receive null.
        return Optional.ofNullable(result);
    }
    
    
    @Override
    public ContentInfoWrapper build() {
        ContentInfo.Builder builder;
        builder = (ContentInfo.Builder) delegate;
        // Used with kind 6, whose delegate is the ContentInfo.Builder created from a ClipData;
        // build, setUri, setSourceType and setExtras all work on that same builder.
        return new ContentInfoWrapper(new DelegateHolder(builder.build()));
    }
    
    
    @Override
    public void setUri(Uri uri) {
        ContentInfo.Builder b;
        b = (ContentInfo.Builder) delegate;
        ContentInfoBuilders.setLinkUri(b, uri);
    }
    
    
    @Override
    public void onFontLoaded(Typeface font) {
        TypefaceTarget target;
        target = (TypefaceTarget) delegate;
        // Refreshing is skipped when updateTypeface returns false.
        if (target.updateTypeface(font)) {
            target.refresh(false);
        }
    }
    
    
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        MenuPresenterHost host;
        host = (MenuPresenterHost) delegate;
        MenuCallbackBase callback;
        callback = host.callback;
        return callback != null
                && !MenuItemHandler.handle((MenuItemHandler) ((TargetMenuCallback) callback).target, item);
    }
    
    
    @Override
    public void onMenuSetup(MenuModel menu) { }
    
    
    @Override
    public void setSourceType(int sourceType) {
        ContentInfoBuilders.setFlags(
                (ContentInfo.Builder) delegate, sourceType
        );
    }
    
    
    public SharedPreferences getPreferences() {
        // Lazily loads private-mode preferences on first use and caches them in delegate; this
        // works only when delegate starts null, as it does for kinds without a switch case.
        if (delegate == null) {
            delegate = AppContext.context
                    .getSharedPreferences("io.invertase.firebase", 0);
        }
        SharedPreferences preferences;
        preferences = (SharedPreferences) delegate;
        return preferences;
    }
    
    
    @Override
    public boolean isSupported(Class messageType) {
        // The delegate must be an array of at least two factories. Index 0 is checked first, so
        // when both accept a type the first one wins, matching create.
        for (int i = 0; i < 2; i++) {
            if (((MessageSchemaFactory[]) delegate)[i].isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }
    
    
    @Override
    public MessageSchema create(Class messageType) {
        for (int i = 0; i < 2; i++) {
            MessageSchemaFactory f = ((MessageSchemaFactory[]) delegate)[i];
            if (f.isSupported(messageType)) {
                return f.create(messageType);
            }
        }
        // Reached only when neither factory accepts the type; the message names the class.
        Failures.raise("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }
    
    
    @Override
    public void setExtras(Bundle extras) {
        ContentInfoBuilders.setExtras(
                (ContentInfo.Builder) delegate, extras
        );
    }
    
    @Override
    public void onFailure(Throwable t) {
        int kind;
        kind = this.kind;
        // Kind 13 relays to a method-call result. Every other kind treats delegate as an audio
        // source and only logs; for example, a hashCode of 255 is logged as 0xff.
        if (kind != 13) {
            AudioSource source;
            source = (AudioSource) delegate;
            int id;
            id = source.hashCode();
            Logger.d("Recorder",
                    String.format("An error occurred while attempting to release audio source: 0x%x", id));
            return;
        }
        MethodCallResult result;
        result = (MethodCallResult) delegate;
        // The throwable is wrapped in a new Exception before it is passed as the error.
        result.onComplete(new Exception(t), null);
    }
    
    @Override
    public void onSuccess(Object ignored) {
        int kind;
        kind = this.kind;
        if (kind != 13) {
            AudioSource source;
            source = (AudioSource) delegate;
            int r;
            r = source.hashCode();
            Logger.d("Recorder", String.format("Released audio source successfully: 0x%x", r));
            return;
        }
        Void v;
        v = (Void) ignored;
        MethodCallResult result;
        result = (MethodCallResult) delegate;
        {
            result.onComplete(null, v);
        }
    }
    
    public MultiHolder(ClipData clip, int image) {
        this(6);
        delegate = ContentInfoBuilders.newBuilder(clip, image);
    }
    
    public MultiHolder(ServiceApi api, ApiRequest effect) {
        this(22);
        delegate = effect;
    }

    public MultiHolder(Context context) {
        this(0);
        // Double-checked creation of the shared database: the outer test skips locking once it
        // exists, and the inner test stops a thread that waited on the lock from building it a
        // second time.
        if (NotifeeCoreDatabase.k == null) {
            synchronized (NotifeeCoreDatabase.class) {
                if (NotifeeCoreDatabase.k == null) {
                    DatabaseBuilder builder;
                    {
                        Context c;
                        {
                            // Using the application context keeps the shared database from holding
                            // on to the shorter-lived context the caller passed.
                            c = context.getApplicationContext();
                        }

                        DatabaseBuilder a;
                        a = DatabaseFactory.create(
                                c,
                                NotifeeCoreDatabase.class,
                                "notifee_core_database"
                        );

                        a.addMigration(NotifeeCoreDatabase.m);
                        builder = a;
                    }
                    NotifeeCoreDatabase.k = (NotifeeCoreDatabase) builder.build();
                }
            }
        }

        NotifeeCoreDatabase database = NotifeeCoreDatabase.k;
        delegate = database.p();
    }
    
    public MultiHolder(Quirks quirks) {
        this(10);
        // Kind 10 keeps the looked-up quirk as delegate; the quirk may be absent.
        delegate = quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }
    
    public MultiHolder(CameraCaptureSession cap, Handler handler) {
        this(4);
        // Android P added executor-based capture calls, so newer versions use BurstCaptureSession
        // with no handler, while older ones wrap the caller's Handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delegate = new BurstCaptureSession(
                    cap, null
            );
        } else {
            SessionHandler s;
            s = new SessionHandler(handler);
            delegate = new CaptureSessionWrapper(cap, s);
        }
    }
    
    /**
     * Sets kind and delegate directly, skipping the switch, so no default delegate is created.
     */
    public MultiHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    @Override
    public boolean onInteract(View view) {
        int kind;
        kind = this.kind;
        // Kind 19 handles a swipe-dismiss action. Every other kind treats the view as a ViewPager2
        // and targets the previous page, the current item minus one (3 becomes 2), and reports the
        // action handled even when the pager flag r blocks the move.
        if (kind != 19) {
            ViewPager2 viewPager2;
            viewPager2 = (ViewPager2) view;
            PagerAccessibility recyclerViewAdapterState;
            recyclerViewAdapterState = (PagerAccessibility) delegate;
            int i;
            i = viewPager2.getCurrentItem() - 1;
            ViewPager2 parent;
            parent = (ViewPager2) recyclerViewAdapterState.pager;
            if (parent.r) {
                parent.c(i);
            }
            return true;
        }
        SwipeDismissBehavior behavior;
        behavior = (SwipeDismissBehavior) delegate;
        // When a() returns false, the view is left untouched and the action is reported as not
        // handled.
        if (!behavior.a()) {
            return false;
        }
        boolean isRtl;
        isRtl = view.getLayoutDirection() == 1;
        int swipeDirection;
        swipeDirection = behavior.d;
        int width;
        // Layout direction 1 is right-to-left. The view slides left (negative width) when
        // direction 0 meets RTL or direction 1 meets LTR, and right otherwise; for example, width
        // 300 with direction 0 and LTR gives +300.
        if (!(swipeDirection == 0 && isRtl) &&
            !(swipeDirection == 1 && !isRtl)) {
            width = view.getWidth();
        } else {
            width = -view.getWidth();
        }

        WeakHashMap viewTags;
        viewTags = ViewRegistry.viewTags;
        {
            // Shifting the view by its full width and setting alpha 0 leaves it off screen and
            // invisible before the action counts as handled.
            view.offsetLeftAndRight(width);
            float alpha = 0.0f;
            view.setAlpha(alpha);
            return true;
        }
    }

    public void addMigrations(DatabaseMigration... migrations) {
        // Delegate is the kind 17 map from start version to a TreeMap of end version to migration,
        // so the targets for one start version stay sorted by end version.
        for (DatabaseMigration migration : migrations) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            LinkedHashMap migrationsByStart;
            migrationsByStart = (LinkedHashMap) delegate;
            Integer start = startVersion;
            Object targets = migrationsByStart.get(start);
            if (targets == null) {
                targets = new TreeMap<>();
                migrationsByStart.put(start, targets);
            }
            TreeMap targetVersions;
            targetVersions = (TreeMap) targets;
            // A second migration with the same start and end replaces the first after a warning;
            // for example, of two 1→2 migrations the later one is kept.
            if (targetVersions.containsKey(endVersion)) {
                Log.w(
                        "ROOM", "Overriding migration " +
                        targetVersions.get(Integer.valueOf(endVersion)) +
                        " with " +
                        migration
                );
            }
            targetVersions.put(
                    endVersion, migration
            );
        }
    }
}
