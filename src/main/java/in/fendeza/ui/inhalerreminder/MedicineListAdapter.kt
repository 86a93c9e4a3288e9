/*
 * Backs an expandable list whose groups are MedicineData entries, each shown by its name, with
 * that entry's medicines as children. A text search narrows both levels. medicines holds the full
 * data and filteredMedicineArrayList is what every getter reads. swapData replaces both lists and
 * reapplies the last query, and filterData rebuilds the filtered list and tells the
 * MedicineSearchCountListener whether anything matched. selectedMedicine, set from outside, is
 * matched against children by id and highlighted with the accent colour and the iv_right image.
 */
package `in`.fendeza.ui.inhalerreminder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.fendeza.R
import `in`.fendeza.api.model.MedicineData

class MedicineListAdapter (
    private val context: Context,
    var medicines: ArrayList<MedicineData>,
    val listener: MedicineSearchCountListener
    ) : BaseExpandableListAdapter(){
    /**
     * Starts as a separate copy of medicines, so clearing it in filterData leaves the full list
     * intact.
     */
    private var filteredMedicineArrayList: ArrayList<MedicineData> = ArrayList(medicines) /*Available medicine list*/
    var selectedMedicine: MedicineData.Medicine? = null
    /**
     * Stays null until the first filterData call; swapData checks it to reapply the search to new
     * data.
     */
    private var currentQuery : String? = null

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Assumes the group's medicine list is non-null. getChildrenCount reports 0 for a null
        // list, so the list view does not ask for children in that case.
        return filteredMedicineArrayList[groupPosition].medicine!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val medicine = getChild(groupPosition,childPosition) as  MedicineData.Medicine?
        var view = convertView
        // Inflates only when there is no recycled view to reuse. A reused view has its colour and
        // icon visibility reset below, so the state of its previous child does not carry over.
        if(view == null){
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.item_medicine_list_child, null)
        }
        val tvName =  view!!.findViewById<TextView>(R.id.tv_medicine_name)
        val ivRight = view.findViewById<ImageView>(R.id.iv_right)

        tvName.text = "${medicine!!.name} ${medicine.concentration ?: ""}"
        // Matching is by id rather than by object, so the highlight survives filtering and
        // swapData, which build new group objects.
        if(selectedMedicine != null && medicine.id == selectedMedicine!!.id){
            tvName.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            ivRight.visibility = View.VISIBLE
        }else{
            tvName.setTextColor(ContextCompat.getColor(context, R.color.black_blue))
            ivRight.visibility = View.GONE
        }
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return filteredMedicineArrayList[groupPosition].medicine?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return filteredMedicineArrayList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return filteredMedicineArrayList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val medicineData = getGroup(groupPosition) as  MedicineData?
        var view = convertView
        if(view == null){
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.item_medicine_list_header, null)
        }
        view!!.findViewById<TextView>(R.id.tv_medicine_company).text = medicineData!!.name
        // The divider line is hidden only above the first group.
        if(groupPosition == 0){
            view.findViewById<View>(R.id.line).visibility = View.GONE
        }else{
            view.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * A null list is ignored and the current data stays as it is.
     */
    fun swapData(newList: List<MedicineData>?){
        if(newList == null){
            return
        }
        filteredMedicineArrayList = ArrayList(newList)
        medicines = ArrayList(newList)
        // With an active query the new data is filtered at once, and filterData sends the change
        // notification itself.
        if(currentQuery != null){
            filterData(currentQuery!!)
        }else{
            notifyDataSetChanged()
        }

    }

    fun filterData(query: String){
        currentQuery = query
        filteredMedicineArrayList.clear()
        if(query.isEmpty()){
            filteredMedicineArrayList.addAll(medicines)
        }else{
            medicines.forEach {
                // A medicine is kept when its own name or its group's name contains the query,
                // ignoring case. If the query matches the group name, the whole group is kept; for
                // example, a query of "sal" keeps every medicine under a group named "Salbu". Each
                // element of the medicine list must be non-null.
                val medicines = it.medicine.orEmpty().filter { medicine: MedicineData.Medicine? -> medicine!!.name?.contains(query, ignoreCase = true) == true || it.name?.contains(query, ignoreCase = true) == true}
                if(medicines.isNotEmpty()){
                    // Each matching group is rebuilt as a new MedicineData holding only the
                    // matched medicines, which leaves the entries in medicines unchanged.
                    val medicineData = MedicineData()
                    medicineData.setName(it.name)
                    medicineData.setCountry(it.country)
                    medicineData.setMedicine(ArrayList(medicines))
                    filteredMedicineArrayList.add(medicineData)
                }
            }
        }
        // Sends true when nothing is shown. This includes an empty query over an empty medicines
        // list.
        listener.onNoMedicineFound(filteredMedicineArrayList.isNullOrEmpty())
        notifyDataSetChanged()
    }

    interface MedicineSearchCountListener {
        fun onNoMedicineFound(noMedicineFound: Boolean)
    }

    fun updateMedicineCountry(country: String){
    }

    companion object {
        const val INDIA = "India"
        const val USA = "USA"
    }

}
