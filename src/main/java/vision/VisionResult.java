/*
 * Carries the status and detected objects from VisionManager.detect, and getAllText turns each
 * detected Text into a pair of its info and its text box.
 */
package vision;

import android.util.Log;
import android.util.Pair;

import com.xiaomi.aicr.vision.Text;
import com.xiaomi.aicr.vision.VisionObject;

import java.util.ArrayList;
import java.util.Iterator;

import constants.VisionConstants;

public final class VisionResult {
    public ArrayList objects;
    public int status;

    public final ArrayList getAllText() {
        // A nonzero status logs the ResultCode name, or an empty name when out of range, and
        // returns null instead of an empty list.
        if (this.status != 0) {
            StringBuilder sb = new StringBuilder("fail to getAllText: ");
            int i2 = this.status;
            // reading the field makes sure VisionConstants is initialised
            int baseCode = VisionConstants.value;
            VisionConstants.ResultCode[] resultCodes = VisionConstants.ResultCode.values();
            sb.append(i2 < resultCodes.length && i2 >= 0 ? resultCodes[i2].name() : "");
            Log.e("AiCrEngine_VisionResult", sb.toString());
            return null;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.objects;
        // A zero status with null objects yields an empty list.
        if (arrayList2 != null) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                VisionObject visionObject = (VisionObject) it.next();
                // Objects that are not Text are skipped.
                Text text = visionObject instanceof Text ? (Text) visionObject : null;
                if (text != null) {
                    float[] boxes = (float[]) text.boxes.get("text");
                    // Each pair holds text.info and the float array stored under "text" in its
                    // boxes, in the order of objects.
                    arrayList.add(new Pair(text.info, boxes));
                }
            }
        }
        return arrayList;
    }
}
