// Stand-in for Play services measurement: the binder a service call answers through (no members are called).
package app.measurement;

import android.os.IInterface;

public interface ResultListener extends IInterface {
}
