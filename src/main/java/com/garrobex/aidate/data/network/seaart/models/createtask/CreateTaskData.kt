/*
 * Gson-mapped holder for the JSON "id" string, which stays null when the key is absent.
 */
package com.garrobex.aidate.data.network.seaart.models.createtask

import com.google.gson.annotations.SerializedName

data class CreateTaskData(

    @SerializedName("id")
    var id: String? = null

)
