/*
 * Builds a tree of nodes tied to one screen's lifecycle: the root node registers a
 * FullLifecycleObserver on the screen's lifecycle and a CreateDestroyObserver on every view
 * lifecycle owner the screen publishes, while a child node only adds itself to its parent's
 * children. Each dispatch method visits the children first, then logs the event and runs its
 * after-hook, so a parent's hook runs once its whole subtree has handled the event. destroy is the
 * only dispatch method without a hook. Clearables registered through registerClearable are cleared
 * at the end of destroyView.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.view.View
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.log.LogHolder

abstract class ScreenLifecycleNode(
    @JvmField val screen: BaseViewModel2,
    parent: ScreenLifecycleNode?
) {

    abstract val logPrefix: String

    val children = mutableListOf<ScreenLifecycleNode>()

    val lifecycleObserver = CreateDestroyObserver(this)

    val clearables = mutableListOf<Clearable>()

    init {
        val observer = FullLifecycleObserver(this)
        // Only the root subscribes to the screen; a child gets its events only when its parent's
        // dispatch methods loop over children.
        if (parent == null) {
            screen.lifecycle.addObserver(observer)

            // Attach the view lifecycle observer to every new view lifecycle owner of the screen.
            screen.viewLifecycleOwnerLiveData.observe(screen) { owner ->
                owner?.lifecycle?.addObserver(lifecycleObserver)
            }
        } else {
            // Children are dispatched in the order they were constructed.
            parent.children.add(this)
        }
    }

    fun create() {
        children.forEach { it.create() }
        logLifecycle("onCreate")
        afterCreate()
    }

    open fun afterCreate() {}

    fun resume() {
        children.forEach { it.resume() }
        logLifecycle("onResume")
        afterResume()
    }

    open fun afterResume() {}

    fun dispatchStart() {
        children.forEach { it.dispatchStart() }
        logLifecycle("onStart")
        afterStart()
    }

    open fun afterStart() {}

    fun stop() {
        children.forEach { it.stop() }
        logLifecycle("onStop")
        afterStop()
    }

    open fun afterStop() {}

    fun destroy() {
        children.forEach { it.destroy() }
        logLifecycle("onDestroy")
    }

    fun createView() {
        children.forEach { it.createView() }
        logLifecycle("onCreateView")
        afterCreateView()
    }

    open fun afterCreateView() {}

    fun destroyView() {
        children.forEach { it.destroyView() }
        logLifecycle("onDestroyView")
        afterDestroyView()
        // Runs after the children and the hook, so both still see uncleared delegates; the list is
        // never emptied, so the same delegates are cleared again on each later destroyView.
        clearables.forEach { it.clear() }
    }

    open fun afterDestroyView() {}

    fun logLifecycle(event: String) {
        LogHolder.logger.d(screen.logTag, "$logPrefix $event")
    }

    fun logError(event: String, throwable: Throwable) {
        LogHolder.errorLogger.logger.e(screen.logTag, "$logPrefix $event", throwable)
    }

    /**
     * The delegate reads the screen's current view through the lambda rather than holding a view.
     */
    fun <T : View> registerClearable(viewId: Int): ViewByIdDelegate {
        return ViewByIdDelegate(viewId) {
            screen.view
        }.also {
            clearables.add(it)
        }
    }

    fun <TState> observeState(stateHolder: StateHolder<TState>, onState: (TState) -> Unit) {
        // Collection is tied to the screen's view lifecycle owner rather than the screen, so it
        // follows the view's lifecycle.
        collectWithLifecycle(stateHolder.state, screen.viewLifecycleOwner) {
            onState.invoke(it)
        }
    }

    /**
     * For key "name" and uniqueId 7 this returns "name_7".
     */
    fun uniqueKey(key: String) = "${key}_${screen.uniqueId}"
}
