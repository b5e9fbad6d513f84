// Stand-in for LitePal's org.litepal.crud.LitePalSupport (see org/litepal/LitePal.java): the base
// of a mapped model; save() inserts the object's fields as a row and sets its id.
package org.litepal.crud;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    public boolean save() {
        try {
            long rowId = LitePal.database().insert(LitePal.tableName(getClass()), null, LitePal.toValues(this));
            Field id = LitePal.idField(getClass());
            if (rowId != -1 && id != null) {
                id.set(this, id.getType() == int.class ? (Object) (int) rowId : (Object) rowId);
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
