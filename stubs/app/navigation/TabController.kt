// Bridge: the name the main page's tab content gives androidx.navigation's NavHostController.
package app.navigation

typealias TabController = androidx.navigation.NavHostController
