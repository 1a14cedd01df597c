/*
 * One class serves several unrelated roles, chosen by the constructor that runs: each constructor
 * sets `kind`, a code the callback methods switch on, and `data`, an untyped payload that every
 * other method casts to the type it expects, so calling a method that does not match the stored
 * payload throws ClassCastException. The largest group treats `data` as SharedPreferences that map
 * each tag to a set of yyyy-MM-dd strings, alongside the keys "fire-count", "last-used-date" and
 * "fire-global". In that group, logHeartBeat records one day per call, trimming the oldest date
 * near the cap, and getPastHeartBeats reports every stored day except today. Other groups validate
 * detent fractions, write ints into a ByteBuffer, resolve class-pair conversions, drive
 * RecyclerView item animations and complete futures.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public final class HeartBeatStore implements Component, InstanceFactory, FutureCallback, ResponseCallback
{
	/**
	 * A single StateSnapshot built from zeros and false flags, shared through this static field.
	 */
	public static final StateSnapshot DEFAULT = new StateSnapshot(0, 0, 0, false, false);
	/**
	 * Created lazily by getInstance with kind 0 and no payload.
	 */
	public static HeartBeatStore instance = null;
	// Selects which of the shared behaviours the callbacks of this instance run.
	public final int kind;
	/**
	 * Runtime type depends on the constructor: a detent list, SharedPreferences, a WeakReference,
	 * an insets controller, a camera device wrapper, an ArrayList of ClassPair, or whatever the
	 * two-argument constructor receives; resetBuffer replaces it with a ByteBuffer.
	 */
	public Object data;
	
	
	/**
	 * Accepts one to three detents, either the single value -1.0 or fractions inside [0.0, 1.0] in
	 * strictly ascending order, and hands every violation to the failure helpers.
	 */
	public HeartBeatStore(final List detents)
	{
		this.kind = 9;
		Objects.requireNonNull(detents);
		this.data = CollectionUtils.toList(detents);
		if (((List) this.data).isEmpty())
		{
			Failures.raise("[RNScreens] At least one detent must be provided.");
			throw null;
		}
		else
		{
			if (((List) this.data).size() > 3)
			{
				Failures.raiseFormatted(Messages.withCount(((List) this.data).size(), "[RNScreens] Maximum of 3 detents supported, got ", "."));
				throw null;
			}
			else
			{
				// The single -1.0 entry skips the range and order checks, since -1.0 lies outside
				// [0.0, 1.0] and would otherwise be rejected.
				if (!this.isAutoDetent())
				{
					for (Object o : (List) this.data)
					{
						double detent = ((Number) o).doubleValue();
						if (0.0 <= detent && detent <= 1.0)
						{
							continue;
						}
						else
						{
							NumberFailures.raise("[RNScreens] Detent values must be within 0.0 and 1.0, got ", detent);
							throw null;
						}
					}
					final List<Double> detents1 = (List<Double>) this.data;
					Objects.requireNonNull(detents1);
					// The list must equal its own de-duplicated, sorted copy, so both repeats and
					// descending pairs fail; for example [0.2, 0.8] passes, [0.8, 0.2] fails
					// against [0.2, 0.8], and [0.5, 0.5] fails against [0.5].
					if (!detents1.equals(CollectionUtils.sorted(CollectionUtils.toList(CollectionUtils.toSet(detents1)))))
					{
						Failures.raise("[RNScreens] Detents must be sorted in strictly ascending order.");
						throw null;
					}
				}
			}
		}
	}
	
	/**
	 * Stores the kind and payload unchanged; fromCameraCharacteristics uses it with kind 7.
	 */
	public HeartBeatStore(final int kind, final Object data)
	{
		this.kind = kind;
		this.data = data;
	}
	
	/**
	 * Leaves `data` null, so only methods that ignore the payload are usable.
	 */
	public HeartBeatStore(final int kind)
	{
		this.kind = kind;
	}
	
	/**
	 * The empty list is the ClassPair collection read by getAssignableClasses.
	 */
	public HeartBeatStore()
	{
		this.kind = 19;
		this.data = new ArrayList<>();
	}
	
	/**
	 * Holding the target weakly keeps this store from keeping the target reachable.
	 */
	public HeartBeatStore(final TrackedObject target)
	{
		this.kind = 3;
		this.data = new WeakReference<>(target);
	}
	
	/**
	 * Both branches use kind 17; only API 30 and later get the implementation that also receives
	 * the view through its field.
	 */
	public HeartBeatStore(final View view)
	{
		this.kind = 17;
		if (Build.VERSION.SDK_INT >= 30)
		{
			InsetsControllerImpl controller = new InsetsControllerImpl(16, view);
			controller.view = view;
			this.data = controller;
		}
		else
		{
			this.data = new LegacyInsetsController(16, view);
		}
	}
	
	/**
	 * The API 28 wrapper gets null where the older wrapper gets the handler.
	 */
	public HeartBeatStore(final CameraDevice cameraDevice, final Handler handler)
	{
		this.kind = 4;
		if (Build.VERSION.SDK_INT >= 28)
		{
			this.data = new CameraDeviceApi28(Objects.requireNonNull(cameraDevice), null);
		}
		else
		{
			this.data = new CameraDeviceBase(cameraDevice, new HandlerWrapper(handler));
		}
	}
	
	/**
	 * Same kind as the View constructor, but the controller has no view and is given the platform
	 * insets controller directly.
	 */
	public HeartBeatStore(final WindowInsetsController insetsController)
	{
		this.kind = 17;
		InsetsControllerImpl controller = new InsetsControllerImpl(16, null);
		controller.insetsController = insetsController;
		this.data = controller;
	}
	
	public HeartBeatStore(final Context context, final String name)
	{
		this.kind = 10;
		// The preferences file name is a fixed prefix followed by `name`, opened with mode 0,
		// which is Context.MODE_PRIVATE.
		this.data = context.getSharedPreferences("FirebaseHeartBeat".concat(name), 0);
	}
	
	
	/**
	 * Returns a kind 7 store wrapping the device's dynamic range profiles on API 33 and later when
	 * the characteristic is present. Otherwise, including on older releases or when the value is
	 * null, it returns the shared BaseDynamicRanges.INSTANCE.
	 */
	public static HeartBeatStore fromCameraCharacteristics(final CameraInfoWrapper cameraCharacteristicsCompat)
	{
		if (Build.VERSION.SDK_INT >= 33)
		{
			final DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) cameraCharacteristicsCompat.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
			if (dynamicRangeProfiles != null)
			{
				Checks.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33);
				return new HeartBeatStore(7, new DynamicRangesApi33(dynamicRangeProfiles));
			}
		}
		
		return BaseDynamicRanges.INSTANCE;
	}
	
	/**
	 * Synchronizing on the class means concurrent first calls create only one instance.
	 */
	public static synchronized HeartBeatStore getInstance()
	{
		if (HeartBeatStore.instance == null)
		{
			HeartBeatStore.instance = new HeartBeatStore(0);
		}
		
		return HeartBeatStore.instance;
	}
	
	/**
	 * Finds the date that compares lowest as a string across all set-valued entries, removes it
	 * from its tag and lowers fire-count by one. Zero-padded year, month and day ordered from most
	 * significant make the lowest string the earliest day.
	 */
	public synchronized void removeLatestDate()
	{
		long fireCount = ((SharedPreferences) this.data).getLong("fire-count", 0L);
		String key = "";
		String oldestDate = null;
		for (Map.Entry<String, ?> value : ((SharedPreferences) this.data).getAll().entrySet())
		{
			if (value.getValue() instanceof Set)
			{
				for (String date : ((Set<String>) value.getValue()))
				{
					if (oldestDate == null || oldestDate.compareTo(date) > 0)
					{
						key = value.getKey();
						oldestDate = date;
					}
				}
			}
		}
		
		// A new HashSet is edited because Android forbids changing the set returned by
		// getStringSet.
		Set<String> set = new HashSet<>(((SharedPreferences) this.data).getStringSet(key, new HashSet<>()));
		set.remove(oldestDate);
		((SharedPreferences) this.data).edit().putStringSet(key, set).putLong("fire-count", fireCount - 1L).commit();
	}
	
	/**
	 * Each tag keeps only today's date if it has it and is deleted otherwise; fire-count becomes
	 * the number of surviving tags, for example 2 when two of three tags hold today, and is
	 * removed when none survive.
	 */
	public synchronized void keepOnlyToday()
	{
		SharedPreferences.Editor editor = ((SharedPreferences) this.data).edit();
		int shared = 0;
		for (Map.Entry<String, ?> value : ((SharedPreferences) this.data).getAll().entrySet())
		{
			if (value.getValue() instanceof Set)
			{
				Set<String> dates = (Set<String>) value.getValue();
				String date = this.formatDate(System.currentTimeMillis());
				String key = value.getKey();
				if (dates.contains(date))
				{
					Set<String> set = new HashSet<>();
					set.add(date);
					++shared;
					editor.putStringSet(key, set);
				}
				else
				{
					editor.remove(key);
				}
			}
		}
		
		if (shared == 0)
		{
			editor.remove("fire-count");
		}
		else
		{
			editor.putLong("fire-count", (long) shared);
		}
		
		editor.commit();
	}
	
	/**
	 * Builds one result per tag from its dates minus today, skips tags left empty, and then stamps
	 * "fire-global" with the current time; stored dates are not removed. The nested lock on the
	 * same object is reentrant.
	 */
	public ArrayList<HeartBeatResult> getPastHeartBeats()
	{
		ArrayList<HeartBeatResult> list;
		synchronized (this)
		{
			list = new ArrayList<>();
			for (Map.Entry<String, ?> entry : ((SharedPreferences) this.data).getAll().entrySet())
			{
				if (entry.getValue() instanceof Set)
				{
					// Today's date is left out of the reported dates.
					HashSet<String> dates = new HashSet<>((Set<String>) entry.getValue());
					dates.remove(this.formatDate(System.currentTimeMillis()));
					if (!dates.isEmpty())
					{
						String key = entry.getKey();
						ArrayList<String> stringArrayList = new ArrayList<>(dates);
						list.add(new HeartBeatResult(key, stringArrayList));
					}
				}
			}
			
			long currentTimeMillis = System.currentTimeMillis();
			synchronized (this)
			{
				((SharedPreferences) this.data).edit().putLong("fire-global", currentTimeMillis).commit();
			}
		}
		
		return list;
	}
	
	/**
	 * Produces yyyy-MM-dd; the pre-26 path uses SimpleDateFormat, which applies the device's
	 * default time zone, and Locale.UK fixes the digits and separators.
	 */
	public synchronized String formatDate(final long date)
	{
		if (Build.VERSION.SDK_INT >= 26)
		{
			Instant instant = new Date(date).toInstant();
			ZoneOffset utc = ZoneOffset.UTC;
			LocalDateTime localDateTime = TimeCompat.atUtc(instant).toLocalDateTime();
			DateTimeFormatter isoLocalDate = DateTimeFormatter.ISO_LOCAL_DATE;
			return TimeCompat.formatIsoDate(localDateTime);
		}
		else
		{
			return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date(date));
		}
	}
	
	/**
	 * Returns the key of the first set-valued entry holding the date, or null; if a date sits
	 * under several tags, which one comes first follows the unspecified order of getAll.
	 */
	public String findDateContaining(String searchedDate)
	{
		synchronized (this)
		{
			for (Map.Entry<String, ?> entry : ((SharedPreferences) this.data).getAll().entrySet())
			{
				if (entry.getValue() instanceof Set)
				{
					for (String currentDate : ((Set<String>) entry.getValue()))
					{
						if (searchedDate.equals(currentDate))
						{
							return entry.getKey();
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * If toClass already accepts fromClass the answer is just toClass; otherwise each pair whose
	 * source accepts fromClass and whose target fits toClass contributes its target once, in list
	 * order. Example: Integer to CharSequence with a pair Number to String yields [String].
	 */
	public synchronized ArrayList<Class<?>> getAssignableClasses(Class<?> fromClass, Class<?> toClass)
	{
		ArrayList<Class<?>> classList = new ArrayList<>();
		if (toClass.isAssignableFrom(fromClass))
		{
			classList.add(toClass);
		}
		else
		{
			for (ClassPair classPair : ((ArrayList<ClassPair>) this.data))
			{
				boolean isMatch = classPair.source.isAssignableFrom(fromClass) && toClass.isAssignableFrom(classPair.target);
				if (isMatch && !classList.contains(classPair.target))
				{
					classList.add(classPair.target);
				}
			}
		}
		
		return classList;
	}
	
	/**
	 * Drops the date from whichever tag holds it and deletes that tag's key once its set is empty;
	 * fire-count is not changed.
	 */
	public synchronized void removeDate(String searchedDate)
	{
		String key = this.findDateContaining(searchedDate);
		if (key != null)
		{
			Set<String> set = new HashSet<>(((SharedPreferences) this.data).getStringSet(key, new HashSet<>()));
			set.remove(searchedDate);
			if (set.isEmpty())
			{
				((SharedPreferences) this.data).edit().remove(key).commit();
			}
			else
			{
				((SharedPreferences) this.data).edit().putStringSet(key, set).commit();
			}
		}
	}
	
	/**
	 * A new buffer is allocated only when none exists or the request exceeds the current capacity;
	 * otherwise the old one is reused. clear resets position and limit without erasing bytes, and
	 * the order always ends BIG_ENDIAN, overriding the LITTLE_ENDIAN set on allocation.
	 */
	public void resetBuffer(int capacity)
	{
		Buffer buffer = (ByteBuffer) this.data;
		if (buffer == null || capacity > buffer.capacity())
		{
			ByteBuffer allocated = ByteBuffer.allocate(capacity);
			this.data = allocated;
			allocated.order(ByteOrder.LITTLE_ENDIAN);
		}
		
		((Buffer) (ByteBuffer) this.data).clear();
		((ByteBuffer) this.data).order(ByteOrder.BIG_ENDIAN);
	}
	
	/**
	 * Writes `date` and returns true when no "fire-global" exists yet or when the stored time
	 * formats to a different day; two times on the same formatted day return false and leave the
	 * stored value alone.
	 */
	public boolean trySetGlobalDate(long date)
	{
		synchronized (this)
		{
			if (((SharedPreferences) this.data).contains("fire-global"))
			{
				long lastGlobalDate = ((SharedPreferences) this.data).getLong("fire-global", -1L);
				boolean isSameDate;
				synchronized (this)
				{
					isSameDate = this.formatDate(lastGlobalDate).equals(this.formatDate(date));
				}
				
				if (!isSameDate)
				{
					((SharedPreferences) this.data).edit().putLong("fire-global", date).commit();
					return true;
				}
			}
			else
			{
				((SharedPreferences) this.data).edit().putLong("fire-global", date).commit();
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * When "last-used-date" already equals this day, the day is only moved to heartBeatTag, and
	 * nothing happens if no tag holds it or heartBeatTag already does. A new day adds the date,
	 * bumps fire-count and becomes the new "last-used-date".
	 */
	public synchronized void logHeartBeat(long date, String heartBeatTag)
	{
		String formattedDate = this.formatDate(date);
		if (((SharedPreferences) this.data).getString("last-used-date", "").equals(formattedDate))
		{
			String dateTagKey = this.findDateContaining(formattedDate);
			if (dateTagKey == null)
			{
				return;
			}
			
			if (dateTagKey.equals(heartBeatTag))
			{
				return;
			}
			
			this.storeHeartBeat(heartBeatTag, formattedDate);
		}
		else
		{
			long fireCount = ((SharedPreferences) this.data).getLong("fire-count", 0L);
			// Trims at exactly 29 stored dates: 29 + 1 equals 30, so the oldest is removed (count
			// 28) and the new date brings it back to 29.
			if (fireCount + 1L == 30L)
			{
				this.removeLatestDate();
				fireCount = ((SharedPreferences) this.data).getLong("fire-count", 0L);
			}
			
			Set<String> set = new HashSet<>(((SharedPreferences) this.data).getStringSet(heartBeatTag, new HashSet<>()));
			set.add(formattedDate);
			((SharedPreferences) this.data).edit().putStringSet(heartBeatTag, set)
					.putLong("fire-count", fireCount + 1L).putString("last-used-date", formattedDate).commit();
		}
	}
	
	/**
	 * Moves the date to `tag`; removeDate first drops it from its former tag, and fire-count stays
	 * unchanged because the number of dates does not change.
	 */
	public synchronized void storeHeartBeat(String tag, String globalTag)
	{
		this.removeDate(globalTag);
		Set<String> set = new HashSet<>(((SharedPreferences) this.data).getStringSet(tag, new HashSet<>()));
		set.add(globalTag);
		((SharedPreferences) this.data).edit().putStringSet(tag, set).commit();
	}
	
	/**
	 * Lowest byte first, so 0x01020304 becomes 04 03 02 01 regardless of the buffer's own order
	 * setting.
	 */
	public void writeIntLittleEndian(int value)
	{
		this.writeByte((byte) (value & 255));
		this.writeByte((byte) (value >> 8 & 255));
		this.writeByte((byte) (value >> 16 & 255));
		this.writeByte((byte) (value >> 24 & 255));
	}
	
	/**
	 * Highest byte first, so 0x01020304 becomes 01 02 03 04.
	 */
	public void writeIntBigEndian(int value)
	{
		this.writeByte((byte) (value >> 24 & 255));
		this.writeByte((byte) (value >> 16 & 255));
		this.writeByte((byte) (value >> 8 & 255));
		this.writeByte((byte) (value & 255));
	}
	
	/**
	 * Each put advances the position; a full buffer throws BufferOverflowException.
	 */
	public void writeByte(byte value)
	{
		((ByteBuffer) this.data).put(value);
	}
	
	public boolean isAutoDetent()
	{
		// True only for exactly one entry equal to -1.0.
		return ((List) this.data).size() == 1 && ((Number) ((List) this.data).get(0)).doubleValue() == -1.0;
	}
	
	/**
	 * Uses the last entry, the largest when the list is ascending, and truncates toward zero: 0.75
	 * × 801 = 600.75 gives 600. The single -1.0 entry yields -containerHeight.
	 */
	public int getLargestDetentValue(int containerHeight)
	{
		return (int) (((Number) ((List) this.data).get(((List) this.data).size() - 1)).doubleValue() * containerHeight);
	}
	
	/**
	 * Marks the holder unrecyclable and takes the value in L as a ListItemAnimator; S runs only
	 * when an animation was queued.
	 */
	public void animateAppearance(RecyclerView.ViewHolder viewHolder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo)
	{
		RecyclerView recyclerView = (RecyclerView) this.data;
		viewHolder.setIsRecyclable(false);
		ListItemAnimator itemAnimator = (ListItemAnimator) recyclerView.L;
		boolean hasAnimation;
		// No pre-layout bounds, or the same left and top before and after, is treated as an
		// addition: the view turns transparent and joins pendingAdditions. For example (10,20) to
		// (10,20) fades in, while (10,20) to (10,50) moves.
		if ((preLayoutInfo == null || ((ItemBounds) preLayoutInfo).left == postLayoutInfo.left && ((ItemBounds) preLayoutInfo).top == postLayoutInfo.top))
		{
			itemAnimator.resetAnimation(viewHolder);
			viewHolder.itemView.setAlpha(0.0F);
			itemAnimator.pendingAdditions.add(viewHolder);
			hasAnimation = true;
		}
		else
		{
			hasAnimation = itemAnimator.animateMove(viewHolder, ((ItemBounds) preLayoutInfo).left, ((ItemBounds) preLayoutInfo).top, postLayoutInfo.left, postLayoutInfo.top);
		}
		
		if (hasAnimation)
		{
			recyclerView.S();
		}
	}
	
	/**
	 * Without post-layout bounds the view's current position is the destination. Removed holders
	 * and those that stay in place are queued for removal; others move from the old to the new
	 * position.
	 */
	public void animateDisappearance(RecyclerView.ViewHolder viewHolder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo)
	{
		RecyclerView recyclerView = (RecyclerView) this.data;
		recyclerView.b.k(viewHolder);
		recyclerView.e(viewHolder);
		viewHolder.setIsRecyclable(false);
		ListItemAnimator itemAnimator = (ListItemAnimator) recyclerView.L;
		itemAnimator.getClass();
		int left = preLayoutInfo.left;
		int top = preLayoutInfo.top;
		View view = viewHolder.itemView;
		int newLeft = postLayoutInfo == null ? view.getLeft() : postLayoutInfo.left;
		int newTop = postLayoutInfo == null ? view.getTop() : postLayoutInfo.top;
		boolean hasAnimation;
		if (viewHolder.isRemoved() || left == newLeft && top == newTop)
		{
			itemAnimator.resetAnimation(viewHolder);
			itemAnimator.pendingRemovals.add(viewHolder);
			hasAnimation = true;
		}
		else
		{
			// Places the view at the new position with its current width and height before the
			// move starts from the old coordinates.
			view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop);
			hasAnimation = itemAnimator.animateMove(viewHolder, left, top, newLeft, newTop);
		}
		
		if (hasAnimation)
		{
			recyclerView.S();
		}
	}
	
	/**
	 * Kind 14 logs, closes and releases the session. Every other kind treats `data` as a session
	 * whose held surfaces are released once under its lock before the tracker is reset and the
	 * repository is told and drops it from its pending set.
	 */
	@Override
	public void onFailure(Throwable t)
	{
		switch (this.kind)
		{
			case 14:
			{
				Logger.e("ProcessingCaptureSession", "open session failed ", t);
				CaptureSessionHandle session = (CaptureSessionHandle) this.data;
				session.close();
				session.release();
				return;
			}
			default:
			{
				SessionBase session = (SessionBase) this.data;
				SessionImpl sessionImpl = (SessionImpl) session;
				synchronized (sessionImpl.lock)
				{
					List surfaces = sessionImpl.heldSurfaces;
					if (surfaces != null)
					{
						DeferrableSurfaces.decrementAll(surfaces);
						// Clearing the reference stops a later failure from decrementing the same
						// surfaces again.
						sessionImpl.heldSurfaces = null;
					}
				}
				
				sessionImpl.tracker.reset();
				SessionRepository repository = session.repository;
				repository.onSessionFailed(session);
				synchronized (repository.lock)
				{
					((LinkedHashSet) repository.pendingSessions).remove(session);
				}
				
				return;
			}
		}
	}
	
	/**
	 * A successful response completes the future with its body; any other response fails it with
	 * an HttpErrorException built from that response.
	 */
	@Override
	public void onResponse(RemoteCall call, RemoteResponse response)
	{
		if (response.raw.isSuccessful())
		{
			CompletableFuture<Object> future = (CallFuture) this.data;
			future.complete(response.body);
		}
		else
		{
			CompletableFuture<Object> future = (CallFuture) this.data;
			HttpErrorException exception = new HttpErrorException(response);
			future.completeExceptionally(exception);
		}
	}
	
	/**
	 * Kinds 14 and 18 ignore success; every other kind notifies the target of the Controller held
	 * inside the wrapped payload.
	 */
	@Override
	public void onSuccess(Object result)
	{
		switch (this.kind)
		{
			case 14:
				return;
			case 18:
				return;
			default:
				((Controller) ((Wrapper) this.data).value).target.notifyDone();
				return;
		}
	}
	
	/**
	 * The call's failure becomes the future's exceptional result unchanged.
	 */
	@Override
	public void onFailure(RemoteCall call, Throwable t)
	{
		((CallFuture) this.data).completeExceptionally(t);
	}
	
	/**
	 * Builds the component from the seven slots of the stored arguments, casting each to its
	 * parameter type, so a wrongly typed slot throws ClassCastException.
	 */
	@Override
	public Object create()
	{
		CreationArgs factory = (CreationArgs) this.data;
		return new CreatedComponent((ValueProvider) factory.first, (ValueProvider) factory.second, (ValueProvider) factory.third, (ValueProvider) factory.fourth, (ServiceDependency) factory.fifth, (ServiceDependency) factory.sixth, (Environment) factory.seventh);
	}
}
