// Stand-in for DBFlow 4 (BaseModel): a model that saves, updates and deletes itself through its table adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ModelAdapter<Object> adapter() {
        Class type = getClass();
        return (ModelAdapter<Object>) FlowManager.getModelAdapter(type);
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean delete() {
        return adapter().delete(this);
    }
}
