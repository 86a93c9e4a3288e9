package `in`.fendeza.ui.home
