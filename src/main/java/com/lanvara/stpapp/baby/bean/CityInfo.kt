/*
 * Gson model for a three-level place tree: the JSON array "city" maps to provinces. At each level,
 * the "data" array holds the next level down, first cities and then regions, and every entry has a
 * "name".
 */
package com.lanvara.stpapp.baby.bean

import com.google.gson.annotations.SerializedName

class CityInfo {
    @SerializedName("city")
    var provinceList: List<Province> = mutableListOf()

    class Province {
        @SerializedName("name")
        var name = ""

        @SerializedName("data")
        var cityList: List<City> = mutableListOf()

        class City {
            @SerializedName("name")
            var name = ""

            @SerializedName("data")
            var regionList: List<Region> = mutableListOf()

            class Region {
                @SerializedName("name")
                var name = ""
            }
        }
    }
}
