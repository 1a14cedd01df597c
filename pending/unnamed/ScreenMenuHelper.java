/*
 * Gathers many small callback roles behind one class whose single target field holds the object
 * each role works on: a collection, a barcode record, a profile-install receiver, a
 * packager-status callback, a continuation, a recycler view, resources or a model source. Each
 * role casts target to its own type, so an instance serves only the roles matching what its
 * constructor stored. The static part builds Android menus from a menu model. assignItemIds and
 * assignGroupIds fill the numeric id maps that addMenuItems reads, mapItemsToGroups and
 * validateRadioGroups check group membership, and applyItemProperties sets titles, visibility,
 * action mode and icon tints.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.runtime.ReactHostInspectorTarget;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ScreenMenuHelper implements EmojiMetadataLoader, DrawableTranscoder, ResponseCallAdapter,
        ProfileInstallDiagnostics, BarcodeSource, ValueProvider, ResponseCallback, HttpCallback, TaskFunction,
        ResultCallback, ModelOptionsFactory, ChildViewCallback {
    /**
     * A single LockToken created once when the class loads and shared by every instance.
     */
    public static final LockToken sharedLock;
    /**
     * Volatile, so a write from one thread is visible to reads on any other thread.
     */
    public static volatile ScreenMenuHelper instance;
    /**
     * The object each role acts on; a method whose cast does not match the stored type throws
     * ClassCastException.
     */
    public Object target;

    static {
        sharedLock = new LockToken(1);
    }

    /**
     * Chooses an empty holder by kind: 1 gives a HashMap, 5 a ResultHolder built with 21, 18 an
     * insertion-ordered LinkedHashSet, and any other value a HashSet.
     */
    public ScreenMenuHelper(int kind) {
        switch (kind) {
            case 1:
                target = new HashMap<>();
                return;
            case 5:
                target = new ResultHolder(21);
                return;
            case 18:
                target = new LinkedHashSet<>();
                return;
            default:
                target = new HashSet<>();
                return;
        }
    }

    public ScreenMenuHelper(WorkDatabase database) {
        target = database;
    }

    /**
     * Stores the object unchanged; its type decides which of the roles below may be called.
     */
    public ScreenMenuHelper(Object o6) {
        target = o6;
    }

    /**
     * Leaves target null, so methods that dereference target, such as getRawValue, throw
     * NullPointerException, while load and onDiagnostic do not read it.
     */
    public ScreenMenuHelper() {}

    @Override
    public void load(LoadCallback callback) {
        // A one-thread pool with zero core threads and a 15-second keep-alive: the worker starts
        // on demand, ends after 15 idle seconds, and the unbounded deque queues any further tasks.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0,
                1,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                new com.ixrevan.sns.internal.ml.core.q(2, "EmojiCompatInitializer"));
        // This call needs a positive keep-alive, which the 15 seconds meets; otherwise the library
        // throws IllegalArgumentException.
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        // The task gets this, the callback and the pool itself, so loading runs off the calling
        // thread and load returns at once.
        threadPoolExecutor.execute(new TaskDispatcher((Object) this, (Object) callback, (Object) threadPoolExecutor, 16));
    }

    @Override
    public Object adapt(ApiCall call) {
        // Enqueues the call at once with a listener holding the AdaptedCall, so the request is
        // already running when the caller receives the adapted result.
        EnqueueableCall enqueueFirst = (EnqueueableCall) call;
        AdaptedCall coin = new AdaptedCall(enqueueFirst);
        enqueueFirst.enqueue(new HeartBeatStore(5, coin));
        return coin;
    }

    @Override
    public Object apply(Object obj) {
        // The input is only cast, so anything other than null or a Void throws ClassCastException;
        // the result is the continuation result held in target.
        Void ignored = (Void) obj;
        return (ContinuationResult) target;
    }

    @Override
    public Rect getBoundingBox() {
        // Folds every corner into the smallest axis-aligned Rect holding it. For example, corners
        // (2,5), (8,1) and (4,9) give left 2, top 1, right 8, bottom 9. Null corners give null,
        // and an empty array keeps the start extremes, giving a Rect from MAX_VALUE to MIN_VALUE.
        Point[] points = getCornerPoints();
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;

        if (points != null) {
            for (int index = 0; index < points.length; index++) {
                Point point = points[index];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }

            return new Rect(left, top, right, bottom);
        }

        return null;
    }

    @Override
    public String getRawValue() {
        // This and the other barcode accessors read straight from the BarcodeData in target,
        // without copying.
        return ((BarcodeData) target).rawValue;
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) target).valueType;
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int code, Object obj) {
        final String s;

        // Turns a result code into its name for the log; code 9 and any unknown code log an empty
        // string.
        switch (code) {
            case 1:
                s = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                s = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                s = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                s = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                s = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                s = "";
                break;
            case 10:
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are the error outcomes and are logged with obj as the Throwable, so obj
        // must be a Throwable or null there; other codes ignore obj.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", s);
        } else {
            Log.e("ProfileInstaller", s, (Throwable) obj);
        }

        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public Object get() {
        // Builds a new service bound to the held context on every call; nothing is cached.
        Context context = (Context) ((ContextHolder) target).context;
        return new ContextBoundService(context, new IndexedFactory(15), new EmptyConfig(), 8);
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) target).format;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) target).cornerPoints;
    }

    public Transform wrapWithOffset(Transform transform) {
        // Identity transforms come back as they are; any other is wrapped with the negated offset
        // read from target now. For example, an offset of 12 wraps it with -12.
        return transform instanceof IdentityTransform ? transform : new OffsetTransform(-((OffsetSource) target).getOffset(), transform);
    }

    @Override
    public ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
        // A null resource stays null; otherwise it is wrapped together with the Resources held in
        // target.
        return resource == null ? null : new LazyDrawableResource((Resources) target, resource);
    }

    /**
     * Resets the held result to null through the ResultHolder in target.
     */
    public void clearResult() {
        ((ResultSetter) ((ResultHolder) target).result).set(null);
    }

    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        // Any IOException counts as the packager not running, so the status callback receives
        // false.
        Logger.warn("ReactNative", "The packager does not seem to be running as we got an IOException requesting its status: " + iOException.getMessage());
        ((PackagerStatusCallback) target).onStatus(false);
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        ResultContinuation continuation = (ResultContinuation) target;
        // Only a successful HTTP status passes; any other resumes the continuation with a failure
        // wrapping the whole response.
        if (response.raw.isSuccessful()) {
            Object body = response.body;

            // A null body on success is an error, because the method behind the call declared a
            // non-null body; the request's invocation tag names that method.
            if (body == null) {
                Object invocation = CallInvocation.class.cast(call.request().tags.get(CallInvocation.class));

                // Without the tag no message can be built, so the exception is thrown here instead
                // of being passed to the continuation.
                if (invocation == null) {
                    MissingValueException e = new MissingValueException();
                    ObjectChecks.sanitizeStackTrace(e, ObjectChecks.class.getName());
                    throw e;
                }

                Method method = ((CallInvocation) invocation).method;
                Class declaringClass = method.getDeclaringClass();
                // The class name is the full binary name. For example, method getUser on pkg.Api
                // gives "Response from pkg.Api.getUser was null but ...".
                String message = "Response from " + declaringClass.getName() + "." + method.getName()
                        + " was null but response body type was declared as non-null";
                continuation.resumeWith(new FailureResult(new MissingValueException(message)));
                return;
            }

            continuation.resumeWith(body);
            return;
        }

        continuation.resumeWith(new FailureResult(new HttpStatusException(response)));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Three checks run in order, and any failure reports false: a success code, a non-null
        // body, and a body text exactly equal to packager-status:running. Only when all three pass
        // is true reported.
        PackagerStatusCallback callback = (PackagerStatusCallback) target;

        if (!response.isSuccessful()) {
            Logger.error("ReactNative", "Got non-success http code from packager when requesting status: " + response.code);
            callback.onStatus(false);
            return;
        }

        HttpResponseBody body = response.body;

        if (body == null) {
            Logger.error("ReactNative", "Got null body response from packager when requesting status");
            callback.onStatus(false);
            return;
        }

        // Reads the whole body as one string, so any extra character, even whitespace, fails the
        // exact match below.
        String status = body.string();

        if (!"packager-status:running".equals(status)) {
            Logger.error("ReactNative", "Got unexpected response from packager when requesting status: ".concat(status));
            callback.onStatus(false);
            return;
        }

        callback.onStatus(true);
    }

    /**
     * Reports success as a null error paired with the value; the Throwable onFailure sends the
     * opposite pair.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CompletionCallback) target).complete(null, obj);
    }

    public void stopTracing() {
        // Clears the host's tracing flag first, then deactivates the controller if there is one.
        DevHost host = (DevHost) ((ObjectHolder) target).value;
        host.tracing = false;

        TracingController controller = host.tracingController;
        // Records whether the controller was active before it is cleared, since the inspector is
        // told to stop only a trace that was running.
        boolean wasActive = controller != null && controller.active;
        if (controller != null) {
            controller.active = false;
            // TracingTask is handed to the UI thread through UiThreadUtil instead of running on
            // the calling thread.
            UiThreadUtil.runOnUiThread(new TracingTask(controller, 2));
        }

        if (wasActive) {
            // wasActive can be true only when controller is non-null, so this dereference holds; a
            // null inspector target skips the stop.
            ReactHostInspectorTarget inspectorTarget = controller.owner.reactHost.getReactHostInspectorTarget$ReactAndroid();
            if (inspectorTarget != null) {
                inspectorTarget.stopBackgroundTrace();
                // Refreshes the controller with the state the inspector reports after stopping.
                controller.updateState(inspectorTarget.getTracingState());
            }
        }
    }

    public void detachChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) target;
        View childAt = recyclerView.getChildAt(index);
        // With no child at that index the detach steps are skipped, but removeViewAt still runs
        // with the index.
        if (childAt != null) {
            recyclerView.n(childAt);
            // Stops any running animation on the child before it is removed.
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public Type responseType() {
        // Returns the Type given to the constructor.
        return (Type) target;
    }

    @Override
    public ModelOptions buildOptions() {
        OptionsBuilder builder = new OptionsBuilder();

        // A bundled model selects the thick model type, otherwise thin; the model source from
        // target is wrapped in an ObjectHolder as the model info.
        boolean loadedSync = ModelAvailability.isBundled();
        ModelType modelType = loadedSync ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;

        ModelSource source = (ModelSource) target;

        builder.modelType = modelType;

        ObjectHolder holder = new ObjectHolder();
        holder.value = source;

        builder.modelInfo = new ModelInfo(holder);

        return new ModelOptions(builder, 0);
    }

    /**
     * Wraps the throwable in a new Exception and reports it with a null value.
     */
    @Override
    public void onFailure(Throwable th) {
        ((CompletionCallback) target).complete(new Exception(th), null);
    }

    @Override
    public void onFailure(ApiCall call, Throwable th) {
        // Transport failures resume the continuation with the throwable wrapped as a failure;
        // nothing is thrown.
        ResultContinuation continuation = (ResultContinuation) target;
        continuation.resumeWith(new FailureResult(th));
    }

    /**
     * Adds each entry in list order, with map turning item ids into menu ids and map2 turning
     * group ids into menu group ids. Submenus are filled recursively, and groups are marked
     * checkable last. The order is the count of entries added before, so the third entry gets 2. A
     * return inside a submenu ends only that submenu, and the parent level carries on.
     */
    public static void addMenuItems(ThemedContext themedContext, Menu menu, MenuModel model, Map map, Map map2) {
        List<MenuEntry> list = model.items;

        int index = 0;

        for (MenuEntry entry : list) {
            int position = index;

            // Guards the running position against int overflow, which throws.
            if (position < 0) {
                ListChecks.throwIndexOverflow();
                throw null;
            }

            Integer itemId = (Integer) map.get(entry.getItem().id);

            // An item id missing from map reports and ends this level, skipping the group step
            // below and leaving earlier items in the menu.
            if (itemId != null) {
                String groupKey = entry.getItem().groupId;
                Integer groupValue = groupKey == null
                        ? null
                        : (Integer) map2.get(groupKey);
                // Items with no group, or with an unmapped group, go to group 0 (Menu.NONE).
                int menuGroupId = groupValue != null ? groupValue : 0;

                if (entry instanceof ActionEntry) {
                    // Added with no title, so applyItemProperties supplies it.
                    MenuItem add = menu.add(menuGroupId, itemId, position, (CharSequence) null);
                    // Throws NullPointerException if menu.add returned null.
                    add.getClass();

                    MenuItemConfig item = ((ActionEntry) entry).item;
                    MenuItemProperties properties = toItemProperties(item);
                    applyItemProperties(themedContext, add, properties);

                    MenuItemType itemType = item.itemType;
                    String groupId = item.groupId;

                    String id = item.id;

                    // Ordinal 0 (ACTION in the message) must have no group, and ordinal 1 (TOGGLE)
                    // must have one; a violation reports and ends this level. Ordinal 2 becomes
                    // checkable only when it has a group.
                    switch (itemType.ordinal()) {
                        case 0:
                            if (groupId != null) {
                                ErrorReporter.report("[RNScreens] Menu item '" + id + "' has itemType=ACTION and belongs to a group. Action items cannot belong to groups.");
                                return;
                            }
                            break;
                        case 1:
                            if (groupId == null) {
                                ErrorReporter.report("[RNScreens] Menu item '" + id + "' has itemType=TOGGLE but no groupId. Toggle items must belong to a group.");
                                return;
                            }
                            add.setCheckable(true);
                            add.setChecked(item.initialToggleState);
                            break;
                        case 2:
                            if (groupId != null) {
                                add.setCheckable(true);
                                add.setChecked(item.initialToggleState);
                            }
                            break;
                        default:
                            Branches.throwUnmatched();
                            return;
                    }
                } else if (entry instanceof SubmenuEntry) {
                    SubmenuEntry submenu = (SubmenuEntry) entry;
                    // The SubMenu's own item gets the properties and a header title if one is
                    // given. Its child model is then filled with the same id maps.
                    SubMenu addSubMenu = menu.addSubMenu(menuGroupId, itemId, position, (CharSequence) null);
                    MenuItem menuItem = addSubMenu.getItem();
                    menuItem.getClass();

                    MenuItemConfig subItem = submenu.item;
                    MenuItemProperties subProperties = toItemProperties(subItem);

                    applyItemProperties(themedContext, menuItem, subProperties);
                    String subTitle = submenu.headerTitle;

                    if (subTitle != null) {
                        addSubMenu.setHeaderTitle(subTitle);
                    }

                    MenuModel group = submenu.menu;
                    addMenuItems(themedContext, addSubMenu, group, map, map2);
                } else {
                    Branches.throwUnmatched();
                    return;
                }

                // The position advances only after an entry has been added.
                index = position + 1;
            } else {
                ErrorMessages.reportValue(entry.getItem(), ".", "[RNScreens] Invalid forwardIdMap received. Missing item: ");
                return;
            }
        }

        // Each group with a mapped id becomes checkable, and the exclusive flag picks single or
        // multiple selection.
        List<MenuGroup> radioGroups = model.groups;

        for (MenuGroup group : radioGroups) {
            Integer groupId = (Integer) map2.get(group.id);

            if (groupId != null) {
                menu.setGroupCheckable(groupId, true, group.exclusive);
            }
        }
    }

    /**
     * Copies the config into MenuItemProperties, wrapping each text, icon and color field through
     * PropertyWrapper. The booleans and the show-as-action mode pass unchanged, and the last two
     * constructor arguments are always null.
     */
    public static MenuItemProperties toItemProperties(MenuItemConfig config) {
        PropertyValue title = PropertyWrapper.wrap(config.title);

        PropertyValue titleCondensed = PropertyWrapper.wrap(config.titleCondensed);

        PropertyValue tooltipText = PropertyWrapper.wrap(config.tooltipText);

        PropertyValue contentDescription = PropertyWrapper.wrap(config.contentDescription);

        Boolean hidden = config.hidden;
        Boolean disabled = config.disabled;

        ShowAsActionMode showAsAction = config.showAsAction;
        PropertyValue icon = PropertyWrapper.wrap(config.icon);

        PropertyValue iconColor = PropertyWrapper.wrap(config.iconColor);

        PropertyValue pressedIconColor = PropertyWrapper.wrap(config.pressedIconColor);

        PropertyValue focusedIconColor = PropertyWrapper.wrap(config.focusedIconColor);
        PropertyValue disabledIconColor = PropertyWrapper.wrap(config.disabledIconColor);

        MenuItemProperties properties = new MenuItemProperties(title, titleCondensed, tooltipText, contentDescription, hidden, disabled, showAsAction, icon, iconColor, pressedIconColor, focusedIconColor, disabledIconColor, null, null);

        return properties;
    }

    /**
     * Applies every non-null property to the item; a null property leaves the item's current value
     * untouched.
     */
    public static void applyItemProperties(ThemedContext themedContext, MenuItem menuItem, MenuItemProperties properties) {
        PropertyValue title = properties.title;
        PropertyValue disabledColor = properties.disabledIconColor;
        PropertyValue focusedColor = properties.focusedIconColor;
        PropertyValue pressedColor = properties.pressedIconColor;
        PropertyValue iconColor = properties.iconColor;
        PropertyValue iconSpec = properties.icon;

        if (title != null) {
            menuItem.setTitle((CharSequence) PropertyReader.read(title));
        }

        PropertyValue titleCondensed = properties.titleCondensed;

        if (titleCondensed != null) {
            menuItem.setTitleCondensed((CharSequence) PropertyReader.read(titleCondensed));
        }

        PropertyValue tooltipText = properties.tooltipText;

        if (tooltipText != null) {
            CharSequence tooltip = (CharSequence) PropertyReader.read(tooltipText);

            // Uses the compat interface when the item has it, otherwise the platform setter, which
            // exists from API 26; below that the value is dropped.
            if (menuItem instanceof TintableMenuItem) {
                ((TintableMenuItem) menuItem).setTooltipText(tooltip);
            } else if (Build.VERSION.SDK_INT >= 26) {
                MenuItemApi26.setTooltipText(menuItem, tooltip);
            }
        }

        PropertyValue contentDescriptionValue = properties.contentDescription;

        if (contentDescriptionValue != null) {
            CharSequence contentDescription = (CharSequence) PropertyReader.read(contentDescriptionValue);

            if (menuItem instanceof TintableMenuItem) {
                ((TintableMenuItem) menuItem).setContentDescription(contentDescription);
            } else if (Build.VERSION.SDK_INT >= 26) {
                MenuItemApi26.setContentDescription(menuItem, contentDescription);
            }
        }

        Boolean hidden = properties.hidden;
        // The start value 1 is what ordinal 2 keeps.
        int actionFlags = 1;

        if (hidden != null) {
            menuItem.setVisible(!hidden);
        }

        Boolean disabled = properties.disabled;

        if (disabled != null) {
            menuItem.setEnabled(!disabled);
        }

        ShowAsActionMode showAsAction = properties.showAsAction;

        if (showAsAction != null) {
            // Ordinals map to setShowAsAction flag sets: 0 to 2 (always), 1 to 6 (always plus
            // with-text), 2 to 1 (if-room), 3 to 5 (if-room plus with-text) and 4 to 0 (never).
            switch (showAsAction.ordinal()) {
                case 0:
                    actionFlags = 2;
                    break;
                case 1:
                    actionFlags = 6;
                    break;
                case 2:
                    break;
                case 3:
                    actionFlags = 5;
                    break;
                case 4:
                    actionFlags = 0;
                    break;
                default:
                    Branches.throwUnmatched();
                    return;
            }

            menuItem.setShowAsAction(actionFlags);
        }

        ClearedValue cleared = ClearedValue.INSTANCE;

        // The cleared marker removes the icon; a set drawable is first prepared with the themed
        // context.
        if (iconSpec != null) {
            if (iconSpec.equals(cleared)) {
                menuItem.setIcon(null);
            } else if (iconSpec instanceof SetValue) {
                menuItem.setIcon(IconDrawables.prepare(themedContext, (Drawable) ((SetValue) iconSpec).value));
            } else {
                Branches.throwUnmatched();
                return;
            }
        }

        // Any tint field or an icon change rebuilds the tint list, so a new icon keeps tinting
        // drawn from the existing list.
        if (iconColor != null || pressedColor != null || focusedColor != null || disabledColor != null || iconSpec != null) {
            boolean tintable = menuItem instanceof TintableMenuItem;

            ColorStateList stateList;

            if (tintable) {
                stateList = ((TintableMenuItem) menuItem).getIconTintList();
            } else if (Build.VERSION.SDK_INT >= 26) {
                stateList = MenuItemApi26.getIconTintList(menuItem);
            } else {
                stateList = null;
            }

            // baseColor is the enabled color only when the current list gives it regardless of the
            // default.
            Integer baseColor = stateList != null
                    ? resolveUniformColor(stateList, new int[]{android.R.attr.state_enabled})
                    : null;

            Number iconIdle;

            // For each state, cleared means no entry, a set value is used as given, and absent
            // means inheriting from the current list.
            if (ObjectChecks.areEqual(iconColor, cleared)) {
                iconIdle = null;
            } else if (iconColor instanceof SetValue) {
                iconIdle = (Integer) ((SetValue) iconColor).value;
            } else {
                if (iconColor != null) {
                    Branches.throwUnmatched();
                    return;
                }
                iconIdle = baseColor;
            }

            Number iconDisabled;

            if (ObjectChecks.areEqual(disabledColor, cleared)) {
                iconDisabled = null;
            } else if (disabledColor instanceof SetValue) {
                iconDisabled = (Integer) ((SetValue) disabledColor).value;
            } else {
                if (disabledColor != null) {
                    Branches.throwUnmatched();
                    return;
                }
                // An inherited disabled, pressed or focused color equal to baseColor is dropped,
                // since the catch-all entry already gives it.
                if (stateList != null) {
                    iconDisabled = resolveUniformColor(stateList, new int[]{-android.R.attr.state_enabled});
                    if (iconDisabled != null) {
                        int disabledVal = iconDisabled.intValue();
                        if (baseColor != null && disabledVal == baseColor.intValue()) {
                            iconDisabled = null;
                        }
                    }
                } else {
                    iconDisabled = null;
                }
            }

            Number iconPressed;

            if (!ObjectChecks.areEqual(pressedColor, cleared)) {
                if (pressedColor instanceof SetValue) {
                    iconPressed = (Integer) ((SetValue) pressedColor).value;
                } else {
                    if (pressedColor != null) {
                        Branches.throwUnmatched();
                        return;
                    }
                    if (stateList != null) {
                        iconPressed = resolveUniformColor(stateList, new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed});
                        if (iconPressed != null) {
                            int pressVal = iconPressed.intValue();
                            if (baseColor != null && pressVal == baseColor.intValue()) {
                                iconPressed = null;
                            }
                        }
                    } else {
                        iconPressed = null;
                    }
                }
            } else {
                iconPressed = null;
            }

            Number iconFocused;

            if (!ObjectChecks.areEqual(focusedColor, cleared)) {
                if (focusedColor instanceof SetValue) {
                    iconFocused = (Integer) ((SetValue) focusedColor).value;
                } else {
                    if (focusedColor != null) {
                        Branches.throwUnmatched();
                        return;
                    }
                    if (stateList != null) {
                        iconFocused = resolveUniformColor(stateList, new int[]{android.R.attr.state_enabled, android.R.attr.state_focused});
                        if (iconFocused != null) {
                            int focusVal = iconFocused.intValue();
                            if (baseColor != null && focusVal == baseColor.intValue()) {
                                iconFocused = null;
                            }
                        }
                    } else {
                        iconFocused = null;
                    }
                }
            } else {
                iconFocused = null;
            }

            // Entries go most specific first and the empty catch-all last, because ColorStateList
            // uses the first matching state set. For example, disabled gray and idle black give
            // states [[-enabled], []] with colors [gray, black].
            List stateArray = new ArrayList();
            List colorArray = new ArrayList();

            if (iconDisabled != null) {
                int disabledVal = iconDisabled.intValue();
                stateArray.add(new int[]{-android.R.attr.state_enabled});
                colorArray.add(Integer.valueOf(disabledVal));
            }

            if (iconPressed != null) {
                int pressedVal = iconPressed.intValue();
                stateArray.add(new int[]{android.R.attr.state_pressed});
                colorArray.add(Integer.valueOf(pressedVal));
            }

            if (iconFocused != null) {
                int focusedVal = iconFocused.intValue();
                stateArray.add(new int[]{android.R.attr.state_focused});
                colorArray.add(Integer.valueOf(focusedVal));
            }

            if (iconIdle != null) {
                int idleVal = iconIdle.intValue();
                stateArray.add(new int[0]);
                colorArray.add(Integer.valueOf(idleVal));
            }

            ColorStateList colorStateList;

            // With no entries the tint list is set to null, which clears any tint.
            if (!stateArray.isEmpty()) {
                colorStateList = new ColorStateList(
                        (int[][]) stateArray.toArray(new int[0][]),
                        CollectionConversions.toIntArray(colorArray));
            } else {
                colorStateList = null;
            }

            if (tintable) {
                ((TintableMenuItem) menuItem).setIconTintList(colorStateList);
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    MenuItemApi26.setIconTintList(menuItem, colorStateList);
                }

            }
        }

        // Only an item with a submenu takes a menu title; if the value reads as null, the item's
        // own title is used instead.
        PropertyValue subMenuTitle = properties.menuTitle;

        if (subMenuTitle != null) {
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null) {
                // Clears the earlier header, including any icon or view, before the new title is
                // set.
                subMenu.clearHeader();
                CharSequence headerTitle = (String) PropertyReader.read(subMenuTitle);

                if (headerTitle == null) {
                    headerTitle = menuItem.getTitle();
                }

                subMenu.setHeaderTitle(headerTitle);
            } else {
                Log.w("StackHeaderApplicator", "[RNScreens] menuTitle ignored: target is not a submenu.");
            }
        }

    }

    /**
     * Walks the tree depth first in list order, giving each item the next generator value. map
     * records item id to number and map2 number to item id. For example, a generator yielding 1,
     * 2, 3, 4 over items a, submenu b holding c, then d gives a=1, b=2, c=3, d=4. A duplicate id
     * reports and ends only the current list; a parent level continues.
     */
    public static void assignItemIds(List list, LinkedHashMap map, LinkedHashMap map2, IdGenerator idGenerator) {
        for (MenuEntry item : (List<MenuEntry>) list) {
            if (map.containsKey(item.getItem().id)) {
                ErrorReporter.report("[RNScreens] Duplicate toolbar menu item id: '" + item.getItem().id + "'. Item IDs must be unique across the entire menu.");
                return;
            }

            int nextId = ((Number) idGenerator.invoke()).intValue();
            map.put(item.getItem().id, nextId);
            map2.put(nextId, item.getItem().id);

            if (item instanceof SubmenuEntry) {
                SubmenuEntry submenu = (SubmenuEntry) item;
                MenuModel group = submenu.menu;
                assignItemIds(group.items, map, map2, idGenerator);
            }
        }
    }

    /**
     * Numbers this level's groups first, then recurses into each submenu in order. A repeated
     * group id reports and ends the current level, which also skips its submenus.
     */
    public static void assignGroupIds(MenuModel model, LinkedHashMap map, IdGenerator idGenerator) {
        List<MenuGroup> radioGroups = model.groups;

        for (MenuGroup group : radioGroups) {
            if (!map.containsKey(group.id)) {
                map.put(group.id, idGenerator.invoke());
            } else {
                ErrorReporter.report("[RNScreens] Duplicate toolbar menu group id: '" + group.id + "'. Group IDs must be unique across the entire menu.");
                return;
            }
        }

        List<MenuEntry> items = model.items;

        for (MenuEntry item : items) {
            if (item instanceof SubmenuEntry) {
                SubmenuEntry submenu = (SubmenuEntry) item;
                MenuModel group = submenu.menu;
                assignGroupIds(group, map, idGenerator);
            }
        }

    }

    /**
     * For this level and its submenus, records item id to group id in map, group id to exclusive
     * flag in map2, and group id to its member item ids in map3. An item naming a group not
     * defined at its own level reports and ends that level.
     */
    public static void mapItemsToGroups(MenuModel model, LinkedHashMap map, LinkedHashMap map2, LinkedHashMap map3) {
        List<MenuGroup> groups = model.groups;
        ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(groups, 10));

        for (MenuGroup group : groups) {
            list.add(group.id);
        }

        Set groupIds = CollectionConversions.toSet(list);

        for (MenuGroup group : groups) {
            map2.put(group.id, group.exclusive);
            // An existing list is kept, so a group id seen before keeps its members and new ones
            // are appended.
            if (map3.get(group.id) == null) {
                map3.put(group.id, new ArrayList<String>());
            }
        }

        List<MenuEntry> items = model.items;

        for (MenuEntry item : items) {
            String itemGroupId = item.getItem().groupId;

            if (itemGroupId != null) {
                if (!groupIds.contains(itemGroupId)) {
                    ErrorReporter.report("[RNScreens] Menu item '" + item.getItem().id + "' references group '" + itemGroupId + "' which is not defined at the same menu level. Groups cannot span submenus.");
                    return;
                }

                map.put(item.getItem().id, itemGroupId);
                Object groupItems = map3.get(itemGroupId);
                // Every group of this level received a list above, so this null check passes for
                // any group that was found.
                groupItems.getClass();

                ((List) groupItems).add(item.getItem().id);
            }

            if (item instanceof SubmenuEntry) {
                SubmenuEntry submenu = (SubmenuEntry) item;
                MenuModel subGroup = submenu.menu;
                mapItemsToGroups(subGroup, map, map2, map3);
            }
        }

    }

    // Returns the color for the given state only when it does not depend on the default color.
    public static Integer resolveUniformColor(ColorStateList colorStateList, int[] states) {
        // Asking with two defaults shows whether the list really matches: with only a pressed
        // entry, a query for enabled returns 1 and then 2, so the result is null.
        int color = colorStateList.getColorForState(states, 1);
        return color == colorStateList.getColorForState(states, 2) ? Integer.valueOf(color) : null;
    }

    /**
     * For each exclusive group, counts the same-level items in that group whose initial toggle
     * state is on. More than one throws IllegalArgumentException naming the group and the count.
     * Submenus are checked recursively after their parent level.
     */
    public static void validateRadioGroups(MenuModel model) {

        List<MenuGroup> groups = model.groups;

        for (MenuGroup group : groups) {
            if (group.exclusive) {
                List<MenuEntry> items = model.items;
                int count = 0;

                for (MenuEntry item : items) {
                    if (ObjectChecks.areEqual(item.getItem().groupId, group.id) && item.getItem().initialToggleState) {
                        ++count;
                    }
                }

                if (count > 1) {
                    throw new IllegalArgumentException("[RNScreens] Radio group '" + group.id + "' has " + count + " items with initialToggleState=true. At most 1 is allowed for single-selection groups.");
                }
            }
        }

        List<MenuEntry> items = model.items;

        for (MenuEntry item : items) {
            if (item instanceof SubmenuEntry) {
                SubmenuEntry submenu = (SubmenuEntry) item;
                MenuModel subGroup = submenu.menu;
                validateRadioGroups(subGroup);
            }
        }

    }
}
