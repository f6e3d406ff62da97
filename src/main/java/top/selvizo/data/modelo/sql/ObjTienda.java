package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla tienda: artículo (contenido iPCo) comprado por un usuario; iTIm tipo de imagen comprada.
 */
public class ObjTienda {
    public int iUsu, iPer, iPCo, iTIm;
}
