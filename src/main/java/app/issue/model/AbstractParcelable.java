/*
 * Abstract base that only marks subclasses as Android Parcelable, adding no members.
 */
package app.issue.model;

import android.os.Parcelable;

abstract public class AbstractParcelable implements Parcelable {
}
