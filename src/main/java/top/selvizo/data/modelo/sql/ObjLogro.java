package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla logro: logro de la aplicación de tipo iTLo (ObjConstante.TLO_*) que se alcanza al
 * llegar a iValor.
 */
public class ObjLogro {
    public int iId, iTLo, iValor;
    public String sNombre = "", sDescripcion = "";
}
