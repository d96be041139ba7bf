/*
 * Lists three navigator choices, each carrying a lowercase name string.
 */
package city.raketa.delivery.domain.user.objects

enum class Navigator(val navigatorName: String) {
    YANDEX("yandex"),
    _2GIS("2gis"),
    GOOGLE("google")
}
