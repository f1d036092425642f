/* Stand-in for the HTB SDK's result listener (not part of this project). */
package htbsdk;

import java.util.Map;

public interface HTListener {
    void onFinish(Map<String, String> map, boolean success);
}
