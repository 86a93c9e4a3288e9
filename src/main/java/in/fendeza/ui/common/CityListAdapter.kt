/*
 * Feeds an expandable list of countries with their cities, filtered by a search text. countryList
 * is not changed; filterData rebuilds shownList from it. Every count, item and view method reads
 * only shownList, so the positions the list asks for index into the filtered result.
 */
package `in`.fendeza.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import `in`.fendeza.api.model.City
import `in`.fendeza.api.model.Country

/**
 * Cities grouped by country; filterData keeps the cities whose name contains the query
 * (case-insensitive) and drops the countries left empty.
 */
class CityListAdapter(private val context: Context, private val countryList: ArrayList<Country>) :
    BaseExpandableListAdapter() {

    /**
     * Starts as a copy of all countries, so everything shows before any search.
     */
    private val shownList = ArrayList<Country>(countryList)

    fun filterData(query: String?) {
        // A null, empty or whitespace-only query trims to empty and restores the full list.
        val text = query?.trim()?.lowercase() ?: ""
        shownList.clear()
        if (text.isEmpty()) {
            shownList.addAll(countryList)
        } else {
            for (country in countryList) {
                val cities = ArrayList(country.cities.filter { it.name.lowercase().contains(text) })
                // Each matching country becomes a new Country holding only its matched cities;
                // e.g. query "pur" over a country with Jaipur and Delhi keeps a copy with Jaipur
                // alone.
                if (cities.isNotEmpty()) shownList.add(Country(country.name, cities))
            }
        }
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = shownList.size

    override fun getChildrenCount(groupPosition: Int): Int = shownList[groupPosition].cities.size

    override fun getGroup(groupPosition: Int): Any = shownList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        shownList[groupPosition].cities[childPosition]

    /**
     * Ids are positions, which shift after a filter; hasStableIds returns false, so the list does
     * not rely on them.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused when given; otherwise the platform's built-in layout is
        // inflated, and its text1 view holds the name.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        (view.findViewById<TextView>(android.R.id.text1)).text = shownList[groupPosition].name
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        (view.findViewById<TextView>(android.R.id.text1)).text = (getChild(groupPosition, childPosition) as City).name
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
