package com.miui.accessibility.ixsalix.data.repository;

import dao.GestureDao;
import t0.z_2;

/**
 * The table schema is set by its concrete subclass, GestureDatabase_Impl.
 */
public abstract class GestureDatabase extends z_2 {

    public abstract GestureDao getGestureDao();
}
