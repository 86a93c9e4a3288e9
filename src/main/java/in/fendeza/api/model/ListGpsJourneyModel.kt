/*
 * A mutable list of journey items whose overrides only delegate to ArrayList.
 */
package `in`.fendeza.api.model

class ListGpsJourneyModel : ArrayList<ListGpsJourneyItem>(){
    override fun remove(element: ListGpsJourneyItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list, as ArrayList does.
     */
    override fun removeAt(index: Int): ListGpsJourneyItem {
        return super.removeAt(index)
    }

}
