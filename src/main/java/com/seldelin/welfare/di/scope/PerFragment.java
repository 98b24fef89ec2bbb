package com.seldelin.welfare.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per fragment component (FragmentModule).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
