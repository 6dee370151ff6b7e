/*
 * CreationExtras whose map starts with every entry of initialExtras; the no-argument form copies
 * from EmptyExtras.
 */
package app.viewmodel

class MutableExtras(initialExtras: CreationExtras) : CreationExtras() {

    constructor() : this(EmptyExtras)

    init {
        this.map.putAll(initialExtras.map)
    }
}
