package `in`.fendeza.data
