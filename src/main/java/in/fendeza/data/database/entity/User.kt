package `in`.fendeza.data.database.entity

/**
 * A user of the app, keyed by the Firebase uid or LOCAL_USER_ID when nobody is signed in. The id
 * is stored in the uid column of the User table.
 */
data class User(
    val id: String
) {
    companion object {
        const val TABLE_NAME = "User"
    }
}
