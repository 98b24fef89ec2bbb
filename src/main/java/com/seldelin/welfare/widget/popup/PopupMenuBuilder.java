/*
 * Builds and immediately shows a two-item bottom menu, camera and select from album, with a close
 * tip, using BottomListPopupWindow. The popup appears inside the constructor, and the setters are
 * chained after it. They still take effect because ItemClickDispatcher reads cameraListener and
 * albumListener only when a row is tapped. Position 0 maps to camera and 1 to album, and a
 * listener that was never set is skipped.
 */
package com.seldelin.welfare.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.seldelin.welfare.R;
import com.seldelin.welfare.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupMenuBuilder {
    private View.OnClickListener cameraListener;
    private View.OnClickListener albumListener;
    private final BottomListPopupWindow popup;

    public PopupMenuBuilder(Context context, View anchorView) {
        List<String> items = new ArrayList<>();
        items.add(UiUtils.getString(R.string.camera));
        items.add(UiUtils.getString(R.string.select_from_album));
        popup = new BottomListPopupWindow(context, new ItemClickDispatcher(), anchorView, items, UiUtils.getString(R.string.close));
        // The popup is shown at the bottom centre of the anchor's window, with no offset.
        popup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public PopupMenuBuilder setAlbumListener(View.OnClickListener listener) {
        this.albumListener = listener;
        return this;
    }

    public PopupMenuBuilder setCameraListener(View.OnClickListener listener) {
        this.cameraListener = listener;
        return this;
    }

    public PopupMenuBuilder setOnCancelListener(BottomListPopupWindow.OnPopupCancelListener listener) {
        if (popup != null) {
            // Forwarded to the popup, which calls it after a tap above the list or on the close
            // tip, but not after a row is chosen.
            popup.setOnCancelListener(listener);
        }
        return this;
    }

    class ItemClickDispatcher implements BottomListPopupWindow.ItemChosenListener{

        @Override
        public void onItemChosen(View view, int position) {
            // Positions follow the order in which the constructor added the items, so reordering
            // those adds means changing these cases too.
            switch (position) {
                case 0:
                    if (cameraListener != null) {
                        cameraListener.onClick(view);
                    }
                    break;
                case 1:
                    if (albumListener != null) {
                        albumListener.onClick(view);
                    }
                    break;
            }
        }
    }
}
