/* Stand-in for the AE union SDK's result listener (not part of this project). */
package com.cytelix.union.common;

import java.util.Map;

public interface AEListener {
    void onFinish(Map<String, String> data, boolean isSucess);
}
