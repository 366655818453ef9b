/*
 * Groups the personality step's views with two nested bindings, headerBinding (a
 * RemoteConfigBinding) and footerBinding (a FooterBinding). The toolbar's close icon, title and
 * progress are therefore reached through footerBinding. Every field is set once by the
 * constructor; nothing here inflates or looks views up.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * R.layout.fragment_generator_personality: the personality grid, the chosen one's icon and
 * description, the underline above them, the step buttons (header) and the toolbar (footer).
 */
public final class PersonalityFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView personalityIcon;
    public final AppCompatTextView descriptionText;
    public final RecyclerView personalityList;
    public final View underline;
    public final RemoteConfigBinding headerBinding;
    public final FooterBinding footerBinding;

    /**
     * No argument is checked; the nested bindings must already be built, for instance by
     * FooterBinding.bind on the toolbar view, before they are passed in.
     */
    public PersonalityFragmentBinding(ConstraintLayout root, AppCompatImageView personalityIcon,
                                      AppCompatTextView descriptionText, RecyclerView personalityList,
                                      View underline, RemoteConfigBinding headerBinding,
                                      FooterBinding footerBinding) {
        this.root = root;
        this.personalityIcon = personalityIcon;
        this.descriptionText = descriptionText;
        this.personalityList = personalityList;
        this.underline = underline;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
