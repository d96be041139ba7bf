/*
 * Holds string constants that name an external package and activity, together with keys for an
 * operation type, input data and result data. getPaymentJson builds the JSON input from a token
 * and an amount.
 */
package city.raketa.delivery.presentation.orders.active

object TapToPhoneHelper {
	
	const val PACKAGE = "ru.m4bank.softpos.halyk"
	const val ACTIVITY = "ru.m4bank.feature.externalapplication.ExternalApplicationActivity"
	const val OPERATION_TYPE_KEY = "ru.m4bank.ExternalApplication.OperationTypeKey"
	const val OPERATION_TYPE_PAYMENT = "PAYMENT"
	const val RESULT_DATA_KEY = "ru.m4bank.ExternalApplication.ResultDataKey"
	const val INPUT_DATA_KEY = "ru.m4bank.ExternalApplication.InputDataKey"
	
	/**
	 * The raw string keeps its line breaks and indentation. Both values are written by template
	 * substitution, and the amount appears as a quoted whole number, so 1500 gives "amount":
	 * "1500".
	 */
	fun getPaymentJson(authToken: String, amount: Int): String =
		"""{
            "credentials" : {
                "authorizationToken": "$authToken"
            },
            "operationData" : {
                "instrument": "CARD",
                "amountData" : {
                    "currencyCode": "398",
                    "amount": "$amount",
                    "amountExponent": "0"
                }
            }
        }"""
}
