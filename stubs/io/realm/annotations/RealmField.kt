/*
 * Stands in for io.realm.annotations.RealmField (Realm Java): the name a field is stored under in
 * the Realm file. This replacement also accepts that name in queries, next to the field's own name.
 */
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class RealmField(val value: String = "", val name: String = "")
