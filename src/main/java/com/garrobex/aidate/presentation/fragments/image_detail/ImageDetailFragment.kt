/*
 * Shows one image, loaded by Glide from the imageUrl navigation argument, with a back control.
 * onCreateView inflates the layout and checks that both required child views exist before binding
 * them, throwing with the missing view's resource name if one is absent. onViewCreated then reads
 * the argument and uses the binding, which onDestroyView clears.
 */
package com.garrobex.aidate.presentation.fragments.image_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.handlers.ActionClickListener
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.databinding.FragmentImageDetailBinding

class ImageDetailFragment : Fragment() {

    var binding: FragmentImageDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558510, container, false)
        // missingId tracks the view being looked up, so the error below names the first one not
        // found.
        var missingId = 2131362452
        val imageView = ViewBindings.findChildViewById<View>(view, 2131362452) as AppCompatImageView?
        if (imageView != null) {
            missingId = 2131362453
            val actionView = ViewBindings.findChildViewById<View>(view, 2131362453) as ImageView?
            if (actionView != null) {
                val layout = view as ConstraintLayout
                binding = FragmentImageDetailBinding.bind(layout)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access from a late callback would throw, so the binding is
        // only used between onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        arguments.classLoader = ImageDetailFragmentArgs::class.java.classLoader
        // A missing key and a null value are rejected separately, each with its own message.
        if (!arguments.containsKey("imageUrl")) {
            throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
        }
        val imageUrl = arguments.getString("imageUrl")
            ?: throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        (binding!!.imageDetailsBack as ImageView).setOnClickListener(ActionClickListener(this, 17))
        // Glide takes its context from the bound root view and loads the URL into the imageDetails
        // view.
        Glide.with((binding!!.root as ConstraintLayout).context)
            .load(imageUrl)
            .into(binding!!.imageDetails as AppCompatImageView)
    }
}
