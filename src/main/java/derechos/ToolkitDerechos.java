package derechos;

import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import sat.ToolkitSAT;

/**
 * <p>Description: <code>ToolkitDerechos</code> contiene una colección de funciones auxiliares.<br>
 * Esta clase es la correspondiente a la sección DERECHOS.<br>
 * <br>
 * Idioma de Documentación: Español<br>
 * Convenio de Nombres: Inglés<br>
 * </p>
 * @see ToolkitSAT
 */
public class ToolkitDerechos extends ToolkitSAT {
	//Información informática para las contribuciones.
	/**
	 * TAX_TYPE_KEYS es un arreglo de llaves para las constantes que representan los tipos de impuesto
	 * para un pago del DPA.
	 */
	public static String TAX_TYPE_KEYS[] = { "300", "900" };
	/**
	 * TAX_TYPE_ITEMS es un arreglo de descripciones para las constantes que representan los tipos de impuesto
	 * para un pago del DPA.
	 */
	public static String TAX_TYPE_ITEMS[] = { "Impuesto al valor agregado", "Derechos, Productos y Aprovechamientos" };
	/**
	 * INFORMATIC_TAXES_KEYS es un arreglo de llaves para las constantes que representan los conceptos
	 * con sus campos informáticos para un pago del DPA.
	 */
	public static String INFORMATIC_TAXES_KEYS[][] = {
		//El primer renglón contiene los nombres de los campos informáticos,
		//el nombre del concepto es el primer campo.
		//El número de elementos en cada llave es 35.
		//Se llenan con valores nulos las posiciones de los campos que estén vacíos.
		{
			"Nombre del Concepto",				//0
			"Clave del Concepto",				//1
			"Período",							//2
			"Ejercicio",						//3
			"Tipo de Pago",						//4
			"Impuesto a Favor",					//5
			"Importe",							//6
			"Parte Actualizada",				//7
			"Recargos",							//8
			"Multa por Corrección",				//9
			"Total de Contribuciones",			//10
			"Crédito al Salario",				//11
			"Compensaciones",					//12
			"Crédito IEPS Diesel sector primario y minero",	//13
			"Diesel automotriz para transporte",//14
			"Uso de infraestructura carretera de cuota",	//15
			"Producción de agave",				//16
			"Otros Estímulos",					//17
			"Certificados TESOFE",				//18
			"Total de aplicaciones",			//19
			"Fecha del pago realizado con anterioridad",	//20
			"Monto pagado con anterioridad",	//21
			"Cantidad a Cargo",					//22
			"Importe de la 1ra. Parcialidad",	//23
			"Importe sin la 1ra. Parcialidad",	//24
			"Cantidad a Favor",					//25
			"Cantidad Pagada",					//26
			"Tipo de Contribuyente",			//27
			"Número de Concepto",				//28
			"Tipo de Impuesto",					//29
			"Exclusiones",						//30
			"Tipos de período",					//31
			"Clave de Referencia del DPA",		//32
			"Cadena de la dependencia",			//33
			"No. Transacción DPA" 				//34
		},
		//El primer elemento siempre es el nombre del concepto.
		{
			"IVA actos accidentales",			//0	(nombre del concepto)
			"12001",							//1
			"12002",							//2
			"12027",							//3
			null,								//4
			null,								//5
			"12004",							//6
			"12005",							//7
			"12006",							//8
			"12007",							//9
			"12008",							//10
			null,								//11
			null,								//12
			null,								//13
			null,								//14
			null,								//15
			null,								//16
			null,								//17
			null,								//18
			null,								//19
			null,								//20
			null,								//21
			null,								//22
			null,								//23
			null,								//24
			null,								//25
			"12020",							//26
			"AP",								//27
			"23",								//28
			"300",								//29
			null,								//30
			"10000000",							//31
			null,								//32
			null,								//33
			"12038"								//34
		},
		{
			"Derechos, Productos y Aprovechamientos",	//0	(nombre del concepto)
			"14701",							//1
			"14702",							//2
			"14727",							//3
			null,								//4
			null,								//5
			"14704",							//6
			"14705",							//7
			"14706",							//8
			"14707",							//9
			"14708",							//10
			null,								//11
			null,								//12
			null,								//13
			null,								//14
			null,								//15
			null,								//16
			null,								//17
			null,								//18
			null,								//19
			null,								//20
			null,								//21
			null,								//22
			null,								//23
			null,								//24
			null,								//25
			"14720",							//26
			"AP",								//27
			"47",								//28
			"900",								//29
			null,								//30
			"11111001",							//31
			"14733",							//32
			"14734",							//33
			"14738"								//34
		}
	};
	/**
	 * isInformaticTaxKeysAccept verifica que los items seleccionables se
	 * encuentren dentro de un grupo de llaves válido del archivo informático
	 * de contribuciones.
	 * @param informaticTaxKeys un arreglo de strings con las llaves de los
	 * instrumentos de pago.
	 * @return <b>true</b> si el arreglo está presente en INFORMATIC_TAXES_KEYS,
	 * <b>false</b> en otro caso.
	 * @see #INFORMATIC_TAXES_KEYS
	 */
	public static boolean isInformaticTaxKeysAccept(String[] informaticTaxKeys) {
		// A null array is never accepted.
		if(informaticTaxKeys==null)
			return false;
		// Compares by reference with ==, so only the row arrays of INFORMATIC_TAXES_KEYS are
		// accepted. A copy with the same contents returns false. The header row at index 0 also
		// passes.
		for(int i=0; i<INFORMATIC_TAXES_KEYS.length; i++) {
			if(informaticTaxKeys==INFORMATIC_TAXES_KEYS[i])
				return true;
		}
		return false;
	}
	/**
	 * isInformaticTaxKeysAccept verifica que los items seleccionables se
	 * encuentren dentro de un grupo de llaves válido del archivo informático
	 * de contribuciones.
	 * @param informaticTaxKeys un vector de arreglos de strings con las llaves de los
	 * instrumentos.
	 * @return <b>true</b> si todos los items en el vector están dentro de
	 * INFORMATIC_TAXES_KEYS, <b>false</b> en otro caso.
	 * @see #INFORMATIC_TAXES_KEYS
	 */
	public static boolean isInformaticTaxKeysAccept(Vector informaticTaxKeys) {
		// A null vector is rejected, but an empty vector is accepted because there is nothing to
		// refute.
		if(informaticTaxKeys==null)
			return false;
		for(int i=0; i<informaticTaxKeys.size(); i++) {
			// Each element must be a String[]. Any other type throws ClassCastException.
			if(!isInformaticTaxKeysAccept((String[]) informaticTaxKeys.elementAt(i)))
				return false;
		}
		return true;
	}
	/**
	 * isTaxExcluded verifica si el número de concepto de un <b>impuesto</b> dado se encuentra
	 * dentro de la lista de exclusiones de los conceptos previamente seleccionados.
	 * @param currentTaxKeys el arreglo de llaves del impuesto actual.
	 * @param currentTaxesKeys las llaves de los conceptos seleccionados actualmente.
	 * @return <b>true</b> si el impuesto en cuestión está excluido, <b>false</b> en otro caso.
	 */
	public static boolean isTaxExcluded(String[] currentTaxKeys, Vector currentTaxesKeys) {
		// Returns false (not excluded) whenever the current keys or any selected row is not a
		// table row.
		if(!isInformaticTaxKeysAccept(currentTaxKeys) || !isInformaticTaxKeysAccept(currentTaxesKeys))
			return false;
		StringTokenizer excludingCodes;
		//Si el número de concepto está en la lista de exclusiones
		//de alguno de los conceptos seleccionados entonces se rechaza.
		for(int i=0; i<currentTaxesKeys.size(); i++) {
			// Index 30 holds a comma-separated list of excluded concept numbers. Null means the
			// row excludes nothing.
			if(((String[]) currentTaxesKeys.elementAt(i))[30]!=null) {
				excludingCodes = new StringTokenizer(((String[]) currentTaxesKeys.elementAt(i))[30], ",", false);
				while(excludingCodes.hasMoreTokens()) {
					// Compares numerically against index 28 (Número de Concepto), so "23" and
					// "023" match.
					if(getLongValue(currentTaxKeys[28])==getLongValue(excludingCodes.nextToken()))
						return true;
				}
			}
		}
		return false;
	}
	/**
	 * getVerificationDigit calcula el dígito de verificación a partir de los primeros 8 dígitos
	 * de una cadena de 9 dígitos y lo retorna en el resultado.
	 * @param referenceKey la cadena de 9 dígitos a verificar.
	 * @return el dígito de verificación en caso de que la cadena sea de 9
	 * dígitos, y <b>null</b> en otro caso.
	 */
	public static String getVerificationDigit(String referenceKey) {
		//Valida que la cadena sea una larga con el tamaño adecuado.
		if(referenceKey==null || referenceKey.length()!=9 || !isStringAccept(referenceKey, NUMERIC))
			return null;
		//Toma solo los primeros 8 dígitos para calcular el módulo 11.
		referenceKey = referenceKey.substring(0, 8);
		// Weighted sum of the first eight digits, with weights 8 down to 1. For example, 12400001
		// gives 8+14+24+1 = 47.
		long counter = 0L;
		long C = 0L;
		for(int i=1; i<=referenceKey.length(); i++) {
			counter += getLongValue(referenceKey.substring(i-1,i))*(9-i);
		}
		// Continuing the example, 47 % 11 = 3.
		long M = counter%11;
		//Aplica la regla de validación.
		if(M==0L || M==1L)
			return M+"";
		// The check digit is 11 - M, turned into an ASCII code with 48 added. In the example, 11 -
		// 3 = 8, so the code is 56 and the result is "8".
		C = 11L-M;
		C += 48L;
		if(C<48L || C>57L)
			return null;
		else if(C==48L)
			return "0";
		else if(C==49L)
			return "1";
		else if(C==50L)
			return "2";
		else if(C==51L)
			return "3";
		else if(C==52L)
			return "4";
		else if(C==53L)
			return "5";
		else if(C==54L)
			return "6";
		else if(C==55L)
			return "7";
		else if(C==56L)
			return "8";
		else if(C==57L)
			return "9";
		else //Esto no debería ocurrir nunca.
			return null;
	}
	/**
	 * getTotalPayment obtiene el total de la Cantidad Pagada de todos los pagos.
	 * @param payments datos de configuración de una operación de pago.
	 * @return el total de todos los pagos.
	 */
	public static String getTotalPayment(Vector payments) {
		// A null list gives the empty string, not "0".
		if(payments==null)
			return "";
		long total = 0L;
		String[] payment;
		for(int i=0; i<payments.size(); i++) {
			payment = (String[]) payments.elementAt(i);
			// Every payment must have the 35 fields of the header row. One malformed row makes the
			// whole result "".
			if(payment.length!=INFORMATIC_TAXES_KEYS[0].length)
				return "";
			// Index 26 is Cantidad Pagada. For example, payments of 100 and 250 give "350".
			total += getLongValue(payment[26]);
		}
		return total+"";
	}
	/**
	 * getTaxNames obtiene los nombres de los conceptos de acuerdo al tipo de impuesto
	 * y tipo de contibuyente seleccionados.<br>
	 * @param taxType los tipos de impuesto, de acuerdo a TAX_TYPE_KEYS.
	 * @param contributorType el tipo de contribuyente, de acuerdo a CONTRIBUTOR_TYPE_KEYS.
	 * @param alreadySelectedKeys un vector con los datos de configuración para los pagos
	 * ya seleccionados.
	 * @return un arreglo de strings con los nombres de los conceptos disponibles.
	 * @see #isInformaticTaxKeysAccept(String[])
	 * @see ToolkitSAT#CONTRIBUTOR_TYPE_KEYS
	 */
	public static String[] getTaxNames(String taxType, String contributorType, Vector alreadySelectedKeys) {
		// Unknown tax or contributor types give an empty array.
		if(!isStringAccept(taxType, TAX_TYPE_KEYS) || !isStringAccept(contributorType, CONTRIBUTOR_TYPE_KEYS))
			return new String[0];
		//Obtiene los nombres de conceptos posibles de acuerdo al tipo de impuesto
		//y al tipo de contribuyente.
		Vector possibleNames = new Vector();
		for(int i=0; i<INFORMATIC_TAXES_KEYS.length; i++) {
			// Index 29 must match the tax type. Index 27 must be "AP" or the given contributor
			// type. The header row never matches because its index 29 is a label.
			if(INFORMATIC_TAXES_KEYS[i][29].equals(taxType) && (INFORMATIC_TAXES_KEYS[i][27].equals("AP") || INFORMATIC_TAXES_KEYS[i][27].equals(contributorType))) {
				//Se agrega el nombre si no está excluido por los conceptos ya seleccionados.
				if(!isTaxExcluded(INFORMATIC_TAXES_KEYS[i], alreadySelectedKeys))
					possibleNames.addElement(INFORMATIC_TAXES_KEYS[i][0]);
			}
		}
		// Names keep the order of the table rows.
		String[] names = new String[possibleNames.size()];
		for(int i=0; i<possibleNames.size(); i++) {
			names[i] = (String) possibleNames.elementAt(i);
		}
		return names;
	}
	/**
	 * getInformaticTaxKeys obtiene las llaves informáticas de un concepto de acuerdo a su nombre,
	 * el tipo de impuesto y el tipo de contribuyente, con el mismo filtro que getTaxNames.
	 * @param name el nombre del concepto.
	 * @param taxType el tipo de impuesto, de acuerdo a TAX_TYPE_KEYS.
	 * @param contributorType el tipo de contribuyente, de acuerdo a CONTRIBUTOR_TYPE_KEYS.
	 * @return el renglón mismo de INFORMATIC_TAXES_KEYS (no una copia), o <b>null</b> si ninguno coincide.
	 * @see #getTaxNames(String, String, Vector)
	 */
	public static String[] getInformaticTaxKeys(String name, String taxType, String contributorType) {
		for(int i=0; i<INFORMATIC_TAXES_KEYS.length; i++) {
			if(INFORMATIC_TAXES_KEYS[i][0].equals(name) && INFORMATIC_TAXES_KEYS[i][29].equals(taxType) && (INFORMATIC_TAXES_KEYS[i][27].equals("AP") || INFORMATIC_TAXES_KEYS[i][27].equals(contributorType)))
				return INFORMATIC_TAXES_KEYS[i];
		}
		return null;
	}
	/**
	 * getMinimumYear obtiene el menor año posible para un pago del DPA (siempre es 1993).
	 * @param periodType tipos de período para el pago del DPA, de acuerdo a PERIOD_TYPE_KEYS.
	 * @param currentDate la fecha actual del sistema.
	 * @param alreadySelectedKeys datos de configuración para cada uno de los pagos seleccionados.
	 * @return el año mínimo posible para el tipo de período seleccionado.
	 * @see ToolkitSAT#PERIOD_TYPE_KEYS
	 */
	public static String getMinimumYear(String periodType, Calendar currentDate, String[] alreadySelectedKeys) {
		// Same precondition as the other period and year helpers: a known period type, a date from
		// 1993 on, and keys that are a row of the table.
		if(!isStringAccept(periodType, PERIOD_TYPE_KEYS) || currentDate==null || !isInformaticTaxKeysAccept(alreadySelectedKeys) || currentDate.get(Calendar.YEAR)<1993)
			return "";
		//Ordena los tipos de período de acuerdo a PERIOD_TYPE_KEYS.
		if(periodType.equals(PERIOD_TYPE_KEYS[0])) {
			//Mensual
			return 1993+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[1])) {
			//Bimestral
			return 1993+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[2])) {
			//Trimestral
			return 1993+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[3])) {
			//Cuatrimestral
			return 1993+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[4])) {
			//Semestral A
			return 1993+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[7])) {
			//Anual
			return 1993+"";
		}
		//No debe llegar aquí ya que es un período inválido.
		return "";
	}
	/**
	 * getMaximumYear obtiene el mayor año posible para un pago del DPA
	 * (está limitado por la fecha actual del sistema).
	 * @param periodType tipos de período para el pago del DPA, de acuerdo a PERIOD_TYPE_KEYS.
	 * @param currentDate la fecha actual del sistema.
	 * @param alreadySelectedKeys datos de configuración para cada uno de los pagos seleccionados.
	 * @return el mayor año posible.
	 * @see ToolkitSAT#PERIOD_TYPE_KEYS
	 */
	public static String getMaximumYear(String periodType, Calendar currentDate, String[] alreadySelectedKeys) {
		// The upper bound is always the year of currentDate, for every handled period type.
		if(!isStringAccept(periodType, PERIOD_TYPE_KEYS) || currentDate==null || !isInformaticTaxKeysAccept(alreadySelectedKeys) || currentDate.get(Calendar.YEAR)<1993)
			return "";
		//Es el año actual, de acuerdo al tipo de período seleccionado.
		//Ordena los tipos de período de acuerdo a PERIOD_TYPE_KEYS.
		if(periodType.equals(PERIOD_TYPE_KEYS[0])) {
			//Mensual
			return currentDate.get(Calendar.YEAR)+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[1])) {
			//Bimestral
			return currentDate.get(Calendar.YEAR)+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[2])) {
			//Trimestral
			return currentDate.get(Calendar.YEAR)+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[3])) {
			//Cuatrimestral
			return currentDate.get(Calendar.YEAR)+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[4])) {
			//Semestral A
			return currentDate.get(Calendar.YEAR)+"";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[7])) {
			//Anual
			return currentDate.get(Calendar.YEAR)+"";
		}
		//No debe llegar aquí ya que es un período inválido.
		return "";
	}
	/**
	 * getYearItems obtiene los años posibles dependiendo del tipo de período dado y de la
	 * fecha actual, y después de volver todos los elementos
	 * posibles en un arreglo regresa este arreglo.
	 * @param periodType los tipos de período seleccionado, de acuerdo a PERIOD_TYPE_KEYS.
	 * @param currentDate la fecha actual del sistema.
	 * @param alreadySelectedKeys datos de configuración para cada uno de los pagos seleccionados.
	 * @return un arreglo con los años entre el mínimo y el máximo considerando el tipo de período seleccionado.
	 * @see ToolkitSAT#PERIOD_TYPE_KEYS
	 */
	public static String[] getYearItems(String periodType, Calendar currentDate, String[] alreadySelectedKeys) {
		// Invalid input gives an empty array.
		if(!isStringAccept(periodType, PERIOD_TYPE_KEYS) || currentDate==null || !isInformaticTaxKeysAccept(alreadySelectedKeys) || currentDate.get(Calendar.YEAR)<1993)
			return new String[0];
		Vector possibleYears = new Vector();
		// Both bounds are inclusive. With a current year of 1995 the result is 1993, 1994 and
		// 1995.
		int minimumYear = Integer.parseInt(getMinimumYear(periodType, currentDate, alreadySelectedKeys));
		int maximumYear = Integer.parseInt(getMaximumYear(periodType, currentDate, alreadySelectedKeys));
		for(int i=minimumYear; i<=maximumYear; i++) {
			possibleYears.addElement(i+"");
		}
		String[] years = new String[possibleYears.size()];
		for(int i=0; i<possibleYears.size(); i++) {
			years[i] = (String) possibleYears.elementAt(i);
		}
		return years;
	}
	/**
	 * getMinimumPeriodKey obtiene el mínimo período posible para un pago del DPA
	 * (siempre es el primer período del tipo seleccionado).
	 * @param periodType tipos de período para el pago del DPA, de acuerdo a PERIOD_TYPE_KEYS.
	 * @param lastPeriodDate el año en cuestión de la obligación.
	 * @param currentDate la fecha actual del sistema.
	 * @param alreadySelectedKeys datos de configuración para cada uno de los pagos del DPA previamente
	 * seleccionados.
	 * @return el período mínimo posible para el tipo de período seleccionado.
	 * @see ToolkitSAT#PERIOD_TYPE_KEYS
	 */
	public static String getMinimumPeriodKey(String periodType, String lastPeriodDate, Calendar currentDate, String[] alreadySelectedKeys) {
		// The parse only checks that the year is numeric. A non-numeric year gives "". The parsed
		// values do not change which key is returned.
		if(!isStringAccept(periodType, PERIOD_TYPE_KEYS) || currentDate==null || !isInformaticTaxKeysAccept(alreadySelectedKeys) || currentDate.get(Calendar.YEAR)<1993)
			return "";
		//Valida que el año sea numérico.
		int selectedYear = 0;
		int currentYear = 0;
		try {
			selectedYear = Integer.parseInt(lastPeriodDate);
			currentYear = currentDate.get(Calendar.YEAR);
		} catch(Exception exception) {
			return "";
		}
		//Independientemente del tipo de período seleccionado y el año, es el primer período.
		//Ordena los tipos de período de acuerdo a PERIOD_TYPE_KEYS.
		if(periodType.equals(PERIOD_TYPE_KEYS[0])) {
			//Mensual
			return MONTHLY_PERIOD_KEYS[0];
		} else if(periodType.equals(PERIOD_TYPE_KEYS[1])) {
			//Bimestral
			return BIMONTHLY_PERIOD_KEYS[0];
		} else if(periodType.equals(PERIOD_TYPE_KEYS[2])) {
			//Trimestral
			return QUARTERLY_PERIOD_KEYS[0];
		} else if(periodType.equals(PERIOD_TYPE_KEYS[3])) {
			//Cuatrimestral
			return CUATRIMESTRAL_PERIOD_KEYS[0];
		} else if(periodType.equals(PERIOD_TYPE_KEYS[4])) {
			//Semestral A
			return SEMESTRAL_A_PERIOD_KEYS[0];
		} else if(periodType.equals(PERIOD_TYPE_KEYS[7])) {
			//Anual
			return YEAR_PERIOD_KEYS[0];
		}
		//No debe llegar aquí ya que es un período inválido.
		return "";
	}
	/**
	 * getMaximumPeriodKey obtiene el máximo período posible para un pago del DPA
	 * (está limitado por la fecha actual del sistema).
	 * @param periodType tipos de período para el pago del DPA, de acuerdo a PERIOD_TYPE_KEYS.
	 * @param lastPeriodDate el año en cuestión de la obligación.
	 * @param currentDate la fecha actual del sistema.
	 * @param alreadySelectedKeys datos de configuración para cada uno de los pagos del DPA previamente
	 * seleccionados.
	 * @return el período máximo posible.
	 * @see ToolkitSAT#PERIOD_TYPE_KEYS
	 */
	public static String getMaximumPeriodKey(String periodType, String lastPeriodDate, Calendar currentDate, String[] alreadySelectedKeys) {
		// A non-numeric year gives "".
		if(!isStringAccept(periodType, PERIOD_TYPE_KEYS) || currentDate==null || !isInformaticTaxKeysAccept(alreadySelectedKeys) || currentDate.get(Calendar.YEAR)<1993)
			return "";
		//Obtiene los parámetros previos para facilitar el cálculo.
		int selectedYear = 0;
		int currentYear = 0;
		try {
			// A selected year after the current year gives "" in every non-annual branch. The
			// current year is capped by getLastPeriodKey, and earlier years run to the last
			// period.
			selectedYear = Integer.parseInt(lastPeriodDate);
			currentYear = currentDate.get(Calendar.YEAR);
		} catch(Exception exception) {
			return "";
		}
		//Ordena los tipos de período de acuerdo a PERIOD_TYPE_KEYS.
		if(periodType.equals(PERIOD_TYPE_KEYS[0])) {
			//Mensual
			if(selectedYear==currentYear)
				return getLastPeriodKey(periodType, currentDate);
			else if(selectedYear<currentYear)
				return MONTHLY_PERIOD_KEYS[MONTHLY_PERIOD_KEYS.length-1];
			else
				return "";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[1])) {
			//Bimestral
			if(selectedYear==currentYear)
				return getLastPeriodKey(periodType, currentDate);
			else if(selectedYear<currentYear)
				return BIMONTHLY_PERIOD_KEYS[BIMONTHLY_PERIOD_KEYS.length-1];
			else
				return "";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[2])) {
			//Trimestral
			if(selectedYear==currentYear)
				return getLastPeriodKey(periodType, currentDate);
			else if(selectedYear<currentYear)
				return QUARTERLY_PERIOD_KEYS[QUARTERLY_PERIOD_KEYS.length-1];
			else
				return "";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[3])) {
			//Cuatrimestral
			if(selectedYear==currentYear)
				return getLastPeriodKey(periodType, currentDate);
			else if(selectedYear<currentYear)
				return CUATRIMESTRAL_PERIOD_KEYS[CUATRIMESTRAL_PERIOD_KEYS.length-1];
			else
				return "";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[4])) {
			//Semestral A
			if(selectedYear==currentYear)
				return getLastPeriodKey(periodType, currentDate);
			else if(selectedYear<currentYear)
				return SEMESTRAL_A_PERIOD_KEYS[SEMESTRAL_A_PERIOD_KEYS.length-1];
			else
				return "";
		} else if(periodType.equals(PERIOD_TYPE_KEYS[7])) {
			//Anual
			return YEAR_PERIOD_KEYS[0];
		}
		//No debe llegar aquí ya que es un período inválido.
		return "";
	}
	/**
	 * getPeriodItems obtiene los períodos posibles en uno de tipo de período dado y de la
	 * fecha actual, y después de volver todos los elementos
	 * posibles en un arreglo regresa este arreglo.
	 * @param periodType los tipos de período seleccionado, de acuerdo a PERIOD_TYPE_KEYS.
	 * @param lastPeriodDate el año en cuestión de la obligación.
	 * @param currentDate la fecha actual del sistema.
	 * @param alreadySelectedKeys datos de configuración para cada uno de los pagos seleccionados.
	 * @return un arreglo con los períodos entre el mínimo y el máximo considerando el tipo de período seleccionado.
	 * @see ToolkitSAT#PERIOD_TYPE_KEYS
	 */
	public static String[] getPeriodItems(String periodType, String lastPeriodDate, Calendar currentDate, String[] alreadySelectedKeys) {
		// Invalid input gives an empty array.
		if(!isStringAccept(periodType, PERIOD_TYPE_KEYS) || currentDate==null || !isInformaticTaxKeysAccept(alreadySelectedKeys) || currentDate.get(Calendar.YEAR)<1993)
			return new String[0];
		Vector possibleKeys = new Vector();
		// Any failure during the loops, such as an index that is out of range, gives an empty
		// array instead of propagating.
		try {
			if(periodType.equals(PERIOD_TYPE_KEYS[0])) {
				//Mensual
				for(int i=getStringIndex(getMinimumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),MONTHLY_PERIOD_KEYS); i<=getStringIndex(getMaximumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),MONTHLY_PERIOD_KEYS); i++) {
					// Indices found in a *_PERIOD_KEYS array are used directly on the matching
					// *_PERIOD_ITEMS array, so the two must stay parallel.
					possibleKeys.addElement(MONTHLY_PERIOD_ITEMS[i]);
				}
			} else if(periodType.equals(PERIOD_TYPE_KEYS[1])) {
				//Bimestral
				for(int i=getStringIndex(getMinimumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),BIMONTHLY_PERIOD_KEYS); i<=getStringIndex(getMaximumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),BIMONTHLY_PERIOD_KEYS); i++) {
					possibleKeys.addElement(BIMONTHLY_PERIOD_ITEMS[i]);
				}
			} else if(periodType.equals(PERIOD_TYPE_KEYS[2])) {
				//Trimestral
				for(int i=getStringIndex(getMinimumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),QUARTERLY_PERIOD_KEYS); i<=getStringIndex(getMaximumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),QUARTERLY_PERIOD_KEYS); i++) {
					possibleKeys.addElement(QUARTERLY_PERIOD_ITEMS[i]);
				}
			} else if(periodType.equals(PERIOD_TYPE_KEYS[3])) {
				//Cuatrimestral
				for(int i=getStringIndex(getMinimumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),CUATRIMESTRAL_PERIOD_KEYS); i<=getStringIndex(getMaximumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),CUATRIMESTRAL_PERIOD_KEYS); i++) {
					possibleKeys.addElement(CUATRIMESTRAL_PERIOD_ITEMS[i]);
				}
			} else if(periodType.equals(PERIOD_TYPE_KEYS[4])) {
				//Semestral A
				for(int i=getStringIndex(getMinimumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),SEMESTRAL_A_PERIOD_KEYS); i<=getStringIndex(getMaximumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),SEMESTRAL_A_PERIOD_KEYS); i++) {
					possibleKeys.addElement(SEMESTRAL_A_PERIOD_ITEMS[i]);
				}
			} else if(periodType.equals(PERIOD_TYPE_KEYS[7])) {
				//Anual
				for(int i=getStringIndex(getMinimumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),YEAR_PERIOD_KEYS); i<=getStringIndex(getMaximumPeriodKey(periodType, lastPeriodDate, currentDate, alreadySelectedKeys),YEAR_PERIOD_KEYS); i++) {
					possibleKeys.addElement(YEAR_PERIOD_ITEMS[i]);
				}
			}
		} catch(Exception exception) {
			return new String[0];
		}
		String[] periods = new String[possibleKeys.size()];
		for(int i=0; i<possibleKeys.size(); i++) {
			periods[i] = (String) possibleKeys.elementAt(i);
		}
		return periods;
	}
	/**
	 * getAdditionalChargesItems obtiene la lista completa de cargos adicionales aun no
	 * seleccionados en un arreglo.
	 * @param currentTaxesKeys los nombres de los cargos adicionales ya seleccionados.
	 * @param newConceptKeys llaves del nuevo item a seleccionar.
	 * @return un arreglo con todos los cargos no seleccionados.
	 */
	public static String[] getAdditionalChargesItems(String[] currentTaxesKeys, String[] newConceptKeys) {
		// Concept keys that are not a row of the table give an empty array.
		if(isInformaticTaxKeysAccept(newConceptKeys)) {
			Vector possibleCharges = new Vector();
			// Indices 7 to 9 are Parte Actualizada, Recargos and Multa por Corrección. A charge is
			// offered only if the concept defines that field.
			for(int i=7; i<=9; i++) {
				if(newConceptKeys[i]==null)
					continue;
				// A charge whose header name is already in currentTaxesKeys is left out, so no
				// charge is offered twice.
				if(!isStringAccept(INFORMATIC_TAXES_KEYS[0][i], currentTaxesKeys))
					possibleCharges.addElement(INFORMATIC_TAXES_KEYS[0][i]);
			}
			String[] charges = new String[possibleCharges.size()];
			for(int i=0; i<possibleCharges.size(); i++) {
				charges[i] = (String) possibleCharges.elementAt(i);
			}
			return charges;
		} else {
			return new String[0];
		}
	}
	/**
	 * isClaveReferenciaDPAAccept verifica que la clave de referencia de pago del DPA corresponda con
	 * el patrón definido, de lo contrario regresa <b>false</b>.
	 * @param referenceKey la clave de referencia a verificar.
	 * @return <b>true</b> si la clave sigue el patrón, <b>false</b> en otro caso.
	 */
	public static boolean isClaveReferenciaDPAAccept(String referenceKey) {
		//1.Si el dígito de verificación calculado es igual al capturado entonces es válida.
		String p9 = getVerificationDigit(referenceKey);
		//Compara el dígito calculado con el noveno dígito de la clave.
		if(referenceKey==null || referenceKey.length()!=9 || !isStringAccept(referenceKey, NUMERIC))
			return false;
		else if(p9!=null && p9.equals(referenceKey.substring(8,9)))
			return true;
		// Any other case is rejected: a wrong length, non-digits, or a computed digit that differs
		// from the ninth digit.
		return false;
	}
}
