// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.definition;

import android.net.Uri;
import android.os.Bundle;

/** One playable item of a media queue. */
public interface IMediaItem {

    String getMediaId();

    CharSequence getTitle();

    CharSequence getDescription();

    Uri getIconUri();

    Uri getMediaUri();

    Bundle getExtras();
}
