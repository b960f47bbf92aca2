// Stand-in for the obfuscated support-library name android.support.v4.f.l: it hands all its work
// on to android.support.v4.util.SimpleArrayMap of com.android.support:collections.
package android.support.v4.f;

import android.support.v4.util.SimpleArrayMap;

public class l<K, V> extends SimpleArrayMap<K, V> {

    public l(int capacity) {
        super(capacity);
    }
}
