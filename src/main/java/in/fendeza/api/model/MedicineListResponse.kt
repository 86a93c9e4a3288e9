/*
 * Nullable status and MedicineData list, both null until assigned.
 */
package `in`.fendeza.api.model

class MedicineListResponse {

    var status: Int? = null

    var data: ArrayList<MedicineData>? = null

}
