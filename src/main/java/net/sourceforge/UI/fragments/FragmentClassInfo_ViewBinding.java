/*
 * Looks up the four text views of the class-info fragment by id and stores them in its fields,
 * throwing if any is missing or of another type. unbind nulls them and refuses a second call.
 */
package net.sourceforge.UI.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradato.sport.kindergarten.R;

public class FragmentClassInfo_ViewBinding implements Unbinder {
    private FragmentClassInfo target;

    @UiThread
    public FragmentClassInfo_ViewBinding(FragmentClassInfo target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message if the view is absent.
        target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_teacher_phone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'tv_teacher_phone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentClassInfo target = this.target;
        // target is cleared before the fields, so a later unbind finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_school_name = null;
        target.tv_class_name = null;
        target.tv_teacher_name = null;
        target.tv_teacher_phone = null;
    }
}
