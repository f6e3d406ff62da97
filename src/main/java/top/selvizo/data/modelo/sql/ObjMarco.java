package top.selvizo.data.modelo.sql;

/**
 * Marco elegido en el catálogo del juego.
 */
public class ObjMarco {
    public int iId;
}
