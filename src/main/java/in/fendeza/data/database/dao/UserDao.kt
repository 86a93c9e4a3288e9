/*
 * Room data-access object for User rows that adds no queries and relies on whatever BaseDao<User>
 * declares.
 */
package `in`.fendeza.data.database.dao

import androidx.room.Dao
import `in`.fendeza.data.database.entity.User

@Dao
abstract class UserDao : BaseDao<User>()
