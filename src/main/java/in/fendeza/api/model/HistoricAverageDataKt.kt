package `in`.fendeza.api.model
