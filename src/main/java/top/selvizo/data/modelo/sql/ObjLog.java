package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla log: iTipo 1 mensaje, 2 excepción (ObjConstante.LOG_*).
 */
public class ObjLog {
    public int iTipo;
    public String sClase = "", sMetodo = "", sDescripcion = "", sContenido = "";
}
