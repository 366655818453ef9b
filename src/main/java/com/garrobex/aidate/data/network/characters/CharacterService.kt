/*
 * Retrofit API with two suspending POST calls that fetch character lists, each parsed into
 * CharactersResponse.
 */
package com.garrobex.aidate.data.network.characters

import com.garrobex.aidate.data.network.characters.models.CharactersResponse
import retrofit2.http.Headers
import retrofit2.http.POST

interface CharacterService {
    /**
     * The path is relative to the Retrofit base URL, and the call sends no request body.
     */
    @POST("girl_list.json")
    @Headers("Content-Type: application/json")
    suspend fun getFemaleCharacters(): CharactersResponse

    @POST("man_list.json")
    @Headers("Content-Type: application/json")
    suspend fun getMaleCharacters(): CharactersResponse
}
