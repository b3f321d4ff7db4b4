/*
 * Common parent for course models, combining data-binding observability with Java serialization.
 */
package com.garritro.babyhealth.api.bcourse;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class CourseModelBase extends BaseObservable implements Serializable {
    public CourseModelBase() {
        super();
    }
}
