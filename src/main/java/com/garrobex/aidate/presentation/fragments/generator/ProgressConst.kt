/*
 * Paints a ten-segment step indicator for the generator. The segment at the current step gets the
 * current color, earlier segments get the past color, and the connector views before the current
 * step are hidden.
 */
package com.garrobex.aidate.presentation.fragments.generator

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.garrobex.aidate.R
import com.garrobex.aidate.databinding.ItemGeneratorProgressBinding

fun ItemGeneratorProgressBinding.showCurrentProgress(currentProgressStep: Int, context: Context){

    // There is one fewer connector than segments, so segment 9 has no connector; the size check
    // when hiding connectors guards that index.
    val listImageView = arrayListOf(progressSegment0,progressSegment1, progressSegment2,
        progressSegment3, progressSegment4, progressSegment5,progressSegment6,progressSegment7,progressSegment8,progressSegment9)
    val listView = arrayListOf(viewSegment0, viewSegment1, viewSegment2, viewSegment3, viewSegment4, viewSegment5, viewSegment6, viewSegment7, viewSegment8)

    // Step 0 only colors the first segment and hides nothing. Example: step 3 makes segments 0 to
    // 2 past, hides connectors 0 to 2 and marks segment 3 current. A negative step changes
    // nothing, and a step above 9 marks every segment past.
    if (currentProgressStep == 0) {
        progressSegment0.setBackgroundColor(ContextCompat.getColor(context, R.color.generator_progress_current))
    } else {
        listImageView.forEachIndexed{ i, its ->
            if(i == currentProgressStep){
                its.setBackgroundColor(ContextCompat.getColor(context, R.color.generator_progress_current))
            } else if(i < currentProgressStep){
                if(i < listView.size) listView[i].visibility = View.GONE
                its.setBackgroundColor(ContextCompat.getColor(context, R.color.generator_progress_past))
            }
        }
    }
}
