package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla imagen. iTIm tipo (ObjConstante.TIPO_IMAGEN_*), sImagen URL o Base64.
 */
public class ObjImagen {
    public int iId, iTIm;
    public String sImagen = "";
}
