package io.vnx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import chip.PassportChip;
import com.ixrevan.sns.internal.core.data.network.NetworkModule;
import com.ixrevan.sns.internal.core.domain.DomainComponent;
import com.ixrevan.sns.internal.features.data.model.common.BasicMrtdDocument;
import com.ixrevan.sns.internal.features.domain.mrtd.LegacyMrtdReadUseCase;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadRejected;
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReadSuccess;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowIsoDep;

/** The basic reader (LegacyMrtdReadUseCase) against the chip stand-in, held to the phone as an IsoDep tag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChipUser.ChipTag.class)
public class MrtdReadTest {
    private final List<Integer> progress = new CopyOnWriteArrayList<>();

    private Object read(String documentNumber, String nfcConfig) throws InterruptedException {
        ChipUser.ChipTag.chip = new PassportChip("L898902C3", "740812", "120415");
        DomainComponent component = new DomainComponent(RuntimeEnvironment.getApplication(), new NetworkModule("http://127.0.0.1:9/", () -> false, () -> null));
        LegacyMrtdReadUseCase useCase = new LegacyMrtdReadUseCase(component, new BasicMrtdDocument(documentNumber, "740812", "120415", nfcConfig));
        Function1<Integer, Unit> onProgress = value -> {
            progress.add(value);
            return Unit.INSTANCE;
        };
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.read(ShadowIsoDep.newInstance(), onProgress, continuation));
    }

    @Test
    public void readsTheChipWithTheMrzKeyFileByFile() throws InterruptedException {
        assertEquals(MrtdReadSuccess.INSTANCE, read("L898902C3", null));
        assertEquals(List.of(10, 32, 55, 77, 100), progress);
        progress.clear();
        // The server's config names the files: only these are read.
        assertEquals(MrtdReadSuccess.INSTANCE, read("L898902C3", "DG1,SOD"));
        assertEquals(List.of(10, 55, 100), progress);
    }

    @Test
    public void aWrongMrzIsRefusedAccess() throws InterruptedException {
        Object result = read("L898902C4", null);
        assertTrue(String.valueOf(result), result instanceof MrtdReadRejected);
        assertTrue(progress.isEmpty());
    }
}
