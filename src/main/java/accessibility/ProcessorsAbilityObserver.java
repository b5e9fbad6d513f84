/*
 * Watches a secure setting for the OCR ability and, on each change, passes the OCR processor and
 * its current enabled state to the service's updateListener. The Handler made in the constructor
 * binds callbacks to the looper of the constructing thread, so that thread must have one.
 */
package accessibility;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.enhance.tb.MiuiEnhanceTBService;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ocr.OcrProcessor;

public final class ProcessorsAbilityObserver extends ContentObserver {

    public final MiuiEnhanceTBService service;
    public static final Uri ocrAbilityUri = Settings.Secure.getUriFor("enhance_tb_ocr_ability");
    public static final ArrayList<Uri> observedUris = new ArrayList();

    public ProcessorsAbilityObserver(MiuiEnhanceTBService service) {
        super(new Handler());
        this.service = service;
        // Each construction appends the same uri to the shared static list, whichever instance is
        // built.
        observedUris.add(ocrAbilityUri);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        OcrProcessor processor = null;
        // areEqual is null-safe, so a null or unrelated uri leaves processor null and the change
        // is ignored.
        if (Intrinsics.areEqual(uri, ocrAbilityUri)) {
            processor = OcrProcessor.factory.get(service);
        }
        if (processor != null) {
            service.updateListener(processor, processor.isOcrAbilityEnabled());
            // The enabled flag is read a second time here, for the log line only.
            boolean isEnable = processor.isOcrAbilityEnabled();
            MiuiA11yLogUtil.d("ProcessorsAbilityObserver", "Processors ability change: uri -- " + uri + "; isEnable -- " + isEnable);
        }
    }
}
