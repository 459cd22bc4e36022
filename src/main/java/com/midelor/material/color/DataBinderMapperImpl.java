package com.midelor.material.color;

/** The binding mapper of the material colour module, which the launcher's mapper depends on; none of its layouts is in this build, so it binds none, as the com.midelor module's mapper, whose dependency it keeps. */
public class DataBinderMapperImpl extends com.midelor.util.DataBinderMapperImpl {
}
