package com.extra.iconshape;

/** The binding mapper of the icon shape module, which the launcher's mapper depends on; none of its layouts is in this build, so it binds none, as the com.midelor module's mapper, whose dependency it keeps. */
public class DataBinderMapperImpl extends com.midelor.util.DataBinderMapperImpl {
}
