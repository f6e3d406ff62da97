package top.selvizo.data.modelo.sql;

/**
 * Decoración elegida en el catálogo del juego.
 */
public class ObjDecoracion {
    public int iId;
}
