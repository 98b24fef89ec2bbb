/*
 * Receives a Version, or the no-argument showNoVersion call instead.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Version;

public interface VersionView extends BaseView {
    void showVersion(Version version);

    void showNoVersion();
}
